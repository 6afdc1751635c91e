/*
 * Holds the news tab's state: the last fetched title, a lazily created NewsConfigRepository, and
 * one NewsListener shared by every params object that buildParams returns. The listener logs each
 * news widget callback through NavigatorLogHelper.info.
 */
package app.news.detail.ui.news

import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener
import common.strings.StringDecoder
import app.navigation.NavigatorLogHelper
import app.news.data.repository.NewsConfigRepository
import app.ui.base.ApiViewModel
import app.util.codec.decryptBase64

class NewsViewModel : ApiViewModel() {
    @JvmField
    var newsTitle: String? = null

    val listener = NewsListener()
    /**
     * The repository is created only on the first read of value, from the fragment's init
     * coroutine.
     */
    val repository: Lazy<NewsConfigRepository> = lazy { NewsConfigRepository() }
    /**
     * Each call obtains fresh params with detail lock allowed and the shared listener attached.
     */
    fun buildParams(): DPWidgetNewsParams {
        return DPWidgetNewsParams.obtain().apply {
            allowDetailShowLock(true)
            listener(listener)
        }
    }

    /**
     * Every override calls super first and then writes one log line. The event maps are passed on
     * but never read here.
     */
    class NewsListener : IDPNewsListener() {
        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            NavigatorLogHelper.info(StringDecoder.decode(byteArrayOf(), 141), decryptBase64(byteArrayOf(), 149))
        }



        override fun onDPVideoPlay(p0: MutableMap<String, Any>?) {
            super.onDPVideoPlay(p0)
            NavigatorLogHelper.info(decryptBase64(byteArrayOf(), 248), decryptBase64(byteArrayOf(), 139))
        }

        override fun onDPNewsDetailEnter(p0: MutableMap<String, Any>?) {
            super.onDPNewsDetailEnter(p0)
            NavigatorLogHelper.info(StringDecoder.decode(byteArrayOf(), 208), StringDecoder.decode(byteArrayOf(), 163))
        }

        override fun onDPNewsDetailExit(p0: MutableMap<String, Any>?) {
            super.onDPNewsDetailExit(p0)
            NavigatorLogHelper.info(decryptBase64(byteArrayOf(), 197), decryptBase64(byteArrayOf(), 98))
        }




        override fun onDPNewsItemClick(p0: MutableMap<String, Any>?) {
            super.onDPNewsItemClick(p0)
            NavigatorLogHelper.info(StringDecoder.decode(byteArrayOf(), 96), StringDecoder.decode(byteArrayOf(), 203))
        }

    }


}
