/*
 * Builds feed fragments for routes. Params.createFragment looks up the ToutiaoNews service through
 * ARouter and initializes its SDK with credentials from the request descriptor. It then asks for a
 * news feed bound to the caller's lifecycle, loads it, and wraps the result for tab use when isTab
 * is set. getProvider reads novel settings from the remote config.
 */
package app.feed.route

import androidx.fragment.app.Fragment
import ad.config2.AdSettings
import ad.config2.RequestDescriptor
import ad.config2.TabConfig
import app.bootstrap.DebugCache
import app.config.bean.ConfigStore
import app.config.bean.entity.NovelSettings
import app.file.Components
import app.file.Logger
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.thrid.ttnews.ToutiaoNews
import common.text.StringCipher
import androidx.lifecycle.LifecycleOwner
import core.text.StringDecoder
import io.reactivex.rxjava3.core.Observable

/**
 * Fragment 构建器
 */
class FragmentLoader(
    val params: TabConfig.TabInfo?,
    val loader: LifecycleOwner,
    val preload: Boolean,
    val keepAlive: Boolean,
    val replace: Boolean = false,
    val animated: Boolean = false,
) {

    fun toSingle(adSettings: Any?, isTab: Boolean): Observable<Fragment> {
        return Observable.error(
            IllegalStateException(StringCipher.decode(byteArrayOf(), 63) + keepAlive)
        )
    }

    /**
     * Returns null while ConfigStore has no remote config, because the safe call stops there.
     */
    fun getProvider(): NovelSettings? {
        return ConfigStore.remoteConfig?.novConfig
    }

    /**
     * Carries the lifecycle owner the feed is bound to and the descriptor whose info supplies SDK
     * ids and feed ids. isTab chooses whether each emitted fragment gets a tab wrapper.
     */
    class Params(val source: LifecycleOwner, val routeParams: RequestDescriptor, val isTab: Boolean) {
        fun createFragment(): Observable<Fragment> {
            Logger.tag(StringCipher.decode(byteArrayOf(), 143))
                .log(StringCipher.decode(byteArrayOf(), 221) + routeParams)
            // If navigation yields nothing or a non-ToutiaoNews object, the safe cast gives null
            // and an error Observable is returned instead of a throw.
            val iNovelApi = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), 79)).navigation() as? ToutiaoNews
                ?: return Observable.error(
                    IllegalStateException(StringDecoder.decode(byteArrayOf(), 176)))

            // The SDK must be initialized before newsFeed is requested. Null ids become empty
            // strings, and the last argument is whether the debug cache has a marker.
            iNovelApi.initSdk(
                Components.baseAppComponent.application(),
                routeParams.info.appId ?: "", routeParams.info.partner ?: "", routeParams.info.secureKey ?: "",
                DebugCache.instance.hasMarker()
            )

            // bind attaches the feed to the source lifecycle before load runs. Null feed fields
            // are passed as empty strings.
            return iNovelApi.newsFeed(
                routeParams.info.category ?: "",
                routeParams.info.channel ?: "",
                routeParams.info.adAppId ?: "",
                routeParams.info.adCodeId ?: "",
                routeParams.info.drawCodeId ?: "",
                routeParams.info.extra ?: ""
            ).also { it.bind(source) }.load().let { route ->
                if (isTab) {
                    route.map { // 作为 tab 使用时包装一层
                        iNovelApi.wrapTabFragment(it)
                    }
                } else route
            }
        }
    }
}
