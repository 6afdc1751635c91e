package app.ad.status

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusLogger : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // The status is read, but no state is handled here.
        status.ordinal
    }
}
