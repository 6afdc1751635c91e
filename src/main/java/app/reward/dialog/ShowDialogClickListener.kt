/*
 * Handles taps on the countdown dialog's ad button. It tracks the click, disables the button and
 * asks AdLoader to show an ad in the fragment's child fragment manager. Each reported ad status
 * then either reports app status, closes the dialog with result -1, or shows a tip anchored to the
 * tip button.
 */
package app.reward.dialog

import android.view.View
import app.ui.shared.ClickTracker
import app.ad.loader3.AdLoader
import app.reward.databinding.DialogCountdownBinding
import app.animation.fly.AppStatus
import app.animation.fly.ToastHelper
import app.util.codec.StringCodec
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import lib.strings.StringDecoder
import net.app.reward.R

class ShowDialogClickListener constructor(val mFragment: CountdownFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        ClickTracker.track(StringDecoder.decode(byteArrayOf(), 6))
        val adButton = (mFragment.binding as DialogCountdownBinding).adButton
        // Blocks repeat taps while the ad is shown; nothing in this listener enables the button
        // again.
        adButton.isEnabled = false

        AdLoader.show(
            StringCodec.decode(byteArrayOf(), 128),
            mFragment.childFragmentManager
        ) { status: AdStatus ->
            // branches on the ordinal of the reported ad status
            when (status.ordinal) {
                // The branches depend on the declaration order of AdStatus, so reordering that
                // enum changes which branch runs. Ordinals other than 3, 6 and 7 are ignored.
                3 -> {
                    AppStatus.reportStatus()
                }
                6 -> {
                    // Result -1 marks the ad path, as opposed to -2 from the tip button.
                    mFragment.setResult(-1)
                    mFragment.dismissAllowingStateLoss()
                }
                7 -> {
                    val tipStr = mFragment.getString(R.string.ad_status_tip)
                    ToastHelper.show(tipStr, (mFragment.binding as DialogCountdownBinding).tipButton)
                }
            }
        }
    }

}
