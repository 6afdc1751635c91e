/*
 * Shows one ad inside a fragment and closes the hosting screen when the ad ends. newInstance sets
 * the ad key and status callback directly on a new instance. onViewCreated then asks AdLoader to
 * load that key into the binding's container. Every result status goes to the callback, and CLOSE,
 * SHOW_FAILED or CLICK close the screen. The close button goes through ActionClickListener, which
 * also reports CLOSE before closing.
 */
package app.ad.screen

import ad.config.AdLoader
import app.ui.banner.host.HostFactory
import ad.config.model.AdResult
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ad.ActivityCallback
import app.base.ad.BaseAdActivity
import app.base.ad.BaseAdFragment
import app.ad.filter.model.AdRequest
import app.catalog.model.Action
import app.databinding.AdItemBinding
import app.lock.help.HelpTracker
import app.ui.holder.ListItemViewHolder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import util.strings.StringDecoder

/**
 * @sketch 【广告】 显示广告
 */
class AdItem : BaseAdFragment() {

    companion object FACTORY {

        /**
         * The bundle stays empty; the key and callback are stored only as properties on this
         * instance.
         */
        fun newInstance(adKey: String, statusCallback: Action<AdStatus>): AdItem {
            val bundle = Bundle()
            val item = AdItem()
            item.arguments = bundle
            item.adKey = adKey
            item.statusCallback = statusCallback
            return item
        }

        /**
         * A BaseAdActivity host is closed through its close(); any other activity is finished; if
         * the fragment has no activity, nothing happens.
         */
        fun closeSelf(item: AdItem) {
            val activityCallback: ActivityCallback? = item.activity?.let {
                if (it is BaseAdActivity) {
                    it
                } else {
                    null
                }
            }

            activityCallback?.close()
            if (null == activityCallback) {
                item.activity?.finish()
            }
        }
    }


    /**
     * Empty key and no-op callback until newInstance replaces them.
     */
    var adKey: String = ""
    var statusCallback: Action<AdStatus> = Action { }


    override fun onReload() {
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val viewdataBinding = AdItemBinding.inflate(inflater, container, false);

        //点击按钮
        viewdataBinding.closeView.setOnClickListener(ActionClickListener(this))

        return viewdataBinding
    }


    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        // The container is read from getBinding(), so the binding made in createBinding must exist
        // by now.
        AdLoader.instance.loadAdWithSize(adKey,
            HostFactory.createHost((getBinding() as AdItemBinding).container),
            viewLifecycleOwner,
            ListItemViewHolder(),
            consumer = object : Action<AdResult<AdRequest>> {
                override fun accept(result: AdResult<AdRequest>) {
                    HelpTracker.tracker.log(StringDecoder.decode(byteArrayOf(), 125) + result)
                    // The callback sees every status before any close, so a CLICK is reported to
                    // the caller before the screen shuts.
                    statusCallback.accept(result.status)
                    when (result.status) {
                        // Only these three statuses end the screen; loading or showing statuses
                        // leave it open.
                        AdStatus.CLOSE, AdStatus.SHOW_FAILED, AdStatus.CLICK -> {
                            closeSelf(this@AdItem)
                        }
                        else -> {
                        }
                    }
                }
            })
    }


    /**
     * Only delegates to the superclass; no ad-specific teardown runs here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
