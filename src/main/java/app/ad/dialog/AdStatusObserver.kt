package app.ad.dialog

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusObserver : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // No status currently needs any handling here
        status.ordinal
    }
}
