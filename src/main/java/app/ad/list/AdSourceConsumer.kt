package app.ad.list

import ad.config.model.AdResult
import app.ad.filter.model.AdRequest
import app.catalog.model.Action
import com.vellafen.api.biz.ad.entity.ad.AdSource

object AdSourceConsumer : Action<AdResult<AdRequest>> {
    override fun accept(data: AdResult<AdRequest>) {
        val result = data as AdResult<*>
        // The ad source is read here but nothing is done with it.
        val source: AdSource = (result.value as AdRequest).source
    }
}
