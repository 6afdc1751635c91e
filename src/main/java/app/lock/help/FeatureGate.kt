/*
 * Decides whether a feature is on from a per-ROM switch string in the current config. Each
 * character of that string covers a band of Android versions. When no switch string or character
 * applies, it falls back to a fixed per-ROM default.
 */
package app.lock.help

import android.os.Build
import app.config.bean.ConfigStore
import app.device.rom.RomCheck

internal object FeatureGate {
    @JvmStatic
    fun isFeatureEnabled(): Boolean {
        val config = ConfigStore.currentConfig()
        var switches: String? = null
        val featureSwitches = config?.featureSwitches()
        // The first matching ROM check wins. For the quaternary ROM, a null featureSwitches leaves
        // switches null.
        if (RomCheck.isPrimaryRom()) {
            switches = featureSwitches?.primaryRomSwitches()
        } else if (RomCheck.isSecondaryRom()) {
            switches = featureSwitches?.secondaryRomSwitches()
        } else if (RomCheck.isTertiaryRom()) {
            switches = featureSwitches?.tertiaryRomSwitches()
        } else if (RomCheck.isQuaternaryRom() && featureSwitches != null) {
            switches = featureSwitches.quaternaryRomSwitches()
        }
        if (switches != null) {
            val flags = switches.toCharArray()
            // Each character switches the feature for one range of Android versions.
            val sdkInt = Build.VERSION.SDK_INT
            // Example: SDK 31 gives 4 + (31 - 29) = 6, so with "1111110" the feature is off. SDK
            // 23 uses index 0.
            val index = if (sdkInt < 24) {
                0
            } else {
                when (sdkInt) {
                    24, 25 -> 1
                    26, 27 -> 2
                    28 -> 3
                    29 -> 4
                    else -> 4 + (sdkInt - 29)
                }
            }
            // A string too short for this SDK falls through to the default below.
            if (index >= 0 && index < flags.size) {
                return flags[index] == '1'
            }
        }
        // The default is off on primary and secondary ROMs and on everywhere else.
        return !(RomCheck.isSecondaryRom() || RomCheck.isPrimaryRom())
    }
}
