/*
 * Turns AdStatus changes observed through an androidx Observer into separate callbacks for
 * subclasses to override, each doing nothing by default.
 */
package app.ad.filter.model

import androidx.lifecycle.Observer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告监听状态
 */
open class AdStatusListener : Observer<AdStatus?> {

    /**
     * A null status, or any ordinal other than 3, 4, 6 or 7, is ignored; onClick is never called
     * from here.
     */
    override fun onChanged(status: AdStatus?) {
        // dispatched by the position of the status in AdStatus
        when (status?.ordinal) {
            3 -> {
                onLoad()
            }
            4 -> {
                onError()
            }
            6 -> {
                onShow()
            }
            7 -> {
                onClose()
            }
            else -> {
            }
        }
    }

    open fun onShow() {}
    open fun onError() {}
    open fun onClose() {}
    open fun onLoad() {}
    open fun onClick() {}
}
