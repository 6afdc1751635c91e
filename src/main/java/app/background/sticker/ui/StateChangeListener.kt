package app.background.sticker.ui

import ad.config.model.AdResult
import app.catalog.model.Action
import app.ad.filter.model.AdRequest

class StateChangeListener(private val action: () -> Unit) : Action<AdResult<AdRequest>> {

    override fun accept(result: AdResult<AdRequest>) {
        // Only the statuses with ordinal 6 or 7 run the action
        val ordinal = result.status.ordinal
        if (ordinal == 6 || ordinal == 7) {
            action.invoke()
        }
    }
}
