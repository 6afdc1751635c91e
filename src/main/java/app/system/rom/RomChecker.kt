/*
 * Matches the lowercased manufacturer or brand exactly against fixed names, checking the families
 * in order, and names the ROM family. An unknown device gets its manufacturer's name instead.
 */
package app.system.rom

import android.os.Build
import java.util.Locale

/**
 * Tells which vendor ROM the device runs, from the build's manufacturer and brand.
 */
object RomChecker {

    class RomInfo(val name: String)

    /**
     * A null manufacturer becomes "", so getRomInfo can return an empty name.
     */
    private val vendor: String
        get() = (Build.MANUFACTURER ?: "").lowercase(Locale.ROOT)

    private val brand: String
        get() = (Build.BRAND ?: "").lowercase(Locale.ROOT)

    /**
     * A match on either field is enough: brand "redmi" with any manufacturer still counts.
     */
    private fun isVendor(vararg names: String): Boolean = names.any { it == vendor || it == brand }

    @JvmStatic
    fun isStockRom(): Boolean = isVendor("xiaomi", "redmi")

    @JvmStatic
    fun isCustomRom(): Boolean = isVendor("huawei", "honor")

    @JvmStatic
    fun isVendorRom(): Boolean = isVendor("oppo", "realme", "oneplus")

    @JvmStatic
    fun isOverlayRom(): Boolean = isVendor("vivo", "iqoo")

    @JvmStatic
    fun getRomInfo(): RomInfo = RomInfo(
        when {
            isStockRom() -> "miui"
            isCustomRom() -> "emui"
            isVendorRom() -> "coloros"
            isOverlayRom() -> "funtouch"
            else -> vendor
        }
    )
}
