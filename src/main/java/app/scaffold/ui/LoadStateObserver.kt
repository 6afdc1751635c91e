package app.scaffold.ui

import ad.config.AdLoader
import app.catalog.model.CodedValue
import app.scaffold.databinding.WithdrawCashBinding
import androidx.lifecycle.Observer
import support.text.StringDecoder

/**
 * Observes the ad load state. A zero state code starts loading the banner;
 * any other code reports -3 and removes the fragment.
 */
class LoadStateObserver<T>(private val fragment: ScaffoldFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val stateCode = t as CodedValue<*>
        fragment.timeoutJob?.resolved?.compareAndSet(false, true)
        if (stateCode.code == 0) {
            AdLoader.instance.loadBannerView(
                StringDecoder.decode(byteArrayOf(), 51),
                (fragment.binding as WithdrawCashBinding).frameLayout,
                fragment.viewLifecycleOwner,
                StateConsumer(fragment)
            )
        } else {
            ScaffoldFragment.getBtnObserver(fragment).notifyResult(-3)
            ScaffoldFragment.showSheet(fragment)
        }
    }
}
