/*
 * Forwards each of four checks straight to one RomChecker call and keeps no result here, so every
 * call asks RomChecker again.
 */
package app.device.rom

import app.system.rom.RomChecker

/**
 * The vendor ROM checks the feature switches are keyed by.
 */
object RomCheck {
    @JvmStatic
    fun isPrimaryRom(): Boolean = RomChecker.isStockRom()

    @JvmStatic
    fun isSecondaryRom(): Boolean = RomChecker.isCustomRom()

    @JvmStatic
    fun isTertiaryRom(): Boolean = RomChecker.isVendorRom()

    @JvmStatic
    fun isQuaternaryRom(): Boolean = RomChecker.isOverlayRom()
}
