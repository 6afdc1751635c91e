package app.ad.dialog

import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusHandler : (AdStatus) -> Unit {
    companion object {
        @JvmField
        val INSTANCE = AdStatusHandler()
    }

    override fun invoke(status: AdStatus) {
        // Status changes are not acted on.
        status.ordinal
    }
}
