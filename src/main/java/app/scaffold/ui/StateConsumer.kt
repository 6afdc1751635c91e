/*
 * Callback passed to AdLoader.loadBannerView by LoadStateObserver. It logs each status when debug
 * flag 1 is on and branches on the status ordinal. It reports results and removes the fragment
 * through ScaffoldFragment's companion methods.
 */
package app.scaffold.ui

import ad.config.model.AdResult
import android.graphics.drawable.ColorDrawable
import app.catalog.model.Action
import app.debug.DebugFlags
import app.file.Logger
import app.scaffold.databinding.WithdrawCashBinding
import app.util.codec.decryptBase64
import support.text.StringDecoder

/**
 * Handles banner load results by status ordinal: 3 shows the banner on a white
 * background, 4 reports -1, 6 reports -3 and 7 reports -2; 6 and 7 also remove
 * the fragment.
 */
class StateConsumer<T>(private val fragment: ScaffoldFragment) : Action<T> {
    @Throws(Exception::class)
    override fun accept(adResult: T) {
        // Any other type throws ClassCastException; after this cast Kotlin smart-casts adResult,
        // so status is readable below.
        adResult as AdResult<*>
        if (DebugFlags.isEnabled(1)) Logger.logInfo(StringDecoder.decode(
            byteArrayOf(),
            151
        ) + adResult.status)
        // Branching on ordinal ties each case to the enum's declaration order. Ordinals 0 to 2, 5
        // and above 7 fall through with no action.
        when (adResult.status.ordinal) {
            3 -> {
                (fragment.binding as WithdrawCashBinding).apply {
                    // -0x1 is 0xFFFFFFFF as an ARGB int: alpha 255 and all colour channels 255.
                    frameLayout.setBackgroundDrawable(ColorDrawable(-0x1))
                    DebugFlags.applyLoadedState(imageView)
                }
            }

            4 -> {
                ScaffoldFragment.getBtnObserver(fragment).notifyResult(-1)
            }

            6 -> {
                ScaffoldFragment.getBtnObserver(fragment).notifyResult(-3)
                ScaffoldFragment.showSheet(fragment)
            }

            7 -> {
                // Logs a warning only when debug flag 3 is on; the -2 report and removal run
                // either way.
                if (DebugFlags.isEnabled(3)) Logger.logWarning(decryptBase64(
                    byteArrayOf(),
                    29
                ))
                ScaffoldFragment.getBtnObserver(fragment).notifyResult(-2)
                ScaffoldFragment.showSheet(fragment)
            }
        }
    }
}
