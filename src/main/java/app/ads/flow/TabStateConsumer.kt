package app.ads.flow

import ad.config.model.AdResult
import app.databinding.HomeTabBinding
import app.lock.help.HelpTracker
import app.util.codec.decrypt
import net.rmkandroidrza.dwuctsalgebra.R

/**
 * Logs each result, passes its state to the owner and tints the tab root for one state.
 */
class TabStateConsumer<T>(private val owner: HomeFragment) : AdConsumer<AdResult<*>> {

    override fun accept(result: AdResult<*>) {
        HelpTracker.tracker.log(decrypt(byteArrayOf(), 238) + result)

        // Forward the state to the owner
        owner.statusListener.accept(result.status)

        if (result.status.ordinal == 3) {
            (owner.getBinding<HomeTabBinding>() as HomeTabBinding).root
                .setBackgroundResource(R.color.cnr)
        }
    }
}
