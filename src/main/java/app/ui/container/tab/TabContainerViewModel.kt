/*
 * Builds the Fragment for a tab chosen by type and wraps it in a coded result. loadDataSync looks
 * the tab up through TabsUtil, turns it into an RxJava Observable of a Fragment through one of two
 * branches, then awaits the first item and maps it to code 0 with the fragment or code 1 on any
 * miss or error. One branch uses FragmentLoader and provider settings, the other goes through a
 * RouteRequest and a Router lookup. Both run StatsReporter and RegionFilter checks before loading
 * anything. Each refusal becomes an ObservableError and is logged, so it ends in the same catch.
 */
package app.ui.container.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.base.framework.common.ui.page.ActivityCallback
import app.android.Components
import app.base.region.RegionFilter
import app.bootstrap.StatsReporter
import ad.config2.AdSettings
import ad.config2.RequestDescriptor
import app.bootstrap.AccountState
import app.catalog.model.Action
import app.catalog.model.CodedValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.feed.route.FragmentLoader
import app.feed.route.ResultUnwrapper
import app.feed.route.RouteRequest
import app.feed.route.VideoMapper
import app.file.Logger
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.tabs.TabsUtil
import app.util.codec.text.decode.decryptBase64
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import core.text.StringDecoder
import app.base.ui.BaseViewModel
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.awaitFirstOrNull
import io.reactivex.rxjava3.internal.functions.Functions.justSupplier
import io.reactivex.rxjava3.internal.operators.observable.ObservableError

/**
 * Holds no state of its own; every call builds its source from scratch.
 */
class TabContainerViewModel : BaseViewModel() {

    fun loadData(activity: FragmentActivity, channelName: String, consumer: Action<Any?>) {
        // Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared; results
        // reach the caller only through consumer.
        viewModelScope.launch { loadDataContinuation(this@TabContainerViewModel, activity, channelName, consumer) }
    }

    /**
     * Returns code 0 with a fragment only when the source emits one; every other outcome returns
     * code 1 with a message and no fragment.
     */
    suspend fun loadDataSync(activity: FragmentActivity, type: String) : CodedValue<Fragment> {
        val tabInfo = TabsUtil.findItemByType(type)
        if(tabInfo == null) {
            // An unknown type returns at once, before any source is built or any stats call is
            // made.
            return CodedValue(1, StringDecoder.decode(byteArrayOf(), 153))
        }
        // Each arm yields an Observable, so failures are modelled as error sources rather than
        // thrown, and the await below handles all of them the same way.
        val source = when(tabInfo.type) {
            decryptBase64(byteArrayOf(), 73) -> {
                if(AccountState.isLoggedIn()) {
                    // A logged-in account gets an error source here, and FragmentLoader is never
                    // created for it.
                    ObservableError<Fragment>(justSupplier(IllegalStateException(decryptBase64(byteArrayOf(), 222))))
                } else {
                    FragmentLoader(tabInfo, activity, preload = true, keepAlive = false).let {
                        val params = it.params
                        if(params != null && params.type.isNullOrEmpty() && params.type != StringDecoder.decode(byteArrayOf(), 108)) {
                            Logger.log(decryptBase64(byteArrayOf(), 227)+"${params.type}"+"")
                            return@let ObservableError<Fragment>(justSupplier(IllegalStateException(decodeChained(ByteArray(1), 134))))
                        }
                        // In this branch the eligibility check is negated, so the config, region
                        // and provider checks run only when isEligible is false; when it is true,
                        // the else block reports the first event.
                        if(!StatsReporter.isEligible(Components.baseAppComponent.context)) {
                            // The checks run in a fixed order: config, then region, then provider,
                            // then params; the first match decides the source and the rest are
                            // skipped.
                            if(StatsReporter.isConfigEnabled()) {
                                StatsReporter.reportThirdEvent(13)
                                Logger.log(decryptBase64(byteArrayOf(), 36) + decodeChained(ByteArray(1), 113))
                                return@let ObservableError<Fragment>(justSupplier(IllegalStateException(decodeChained(ByteArray(1), 134))))
                            }
                            if(StatsReporter.isRegionMatch()) {
                                StatsReporter.reportSecondEvent(13)
                                Logger.log(decryptBase64(byteArrayOf(), 19) + RegionFilter.regionInfo())
                                return@let ObservableError<Fragment>(justSupplier(IllegalStateException(RegionFilter.blockedMessage())))
                            }
                            // A provider with a non-empty sdkType wins over params; params are
                            // checked only when the provider is null or has no sdkType.
                            val provider = it.getProvider()
                            if(provider != null && !provider.sdkType.isNullOrEmpty()) {
                                return@let (when {
                                    // The default sdk type builds the fragment through a fresh
                                    // Params; every other provider type goes through toSingle with
                                    // the loader's preload flag.
                                    provider.isSdkTypeDefault() -> FragmentLoader.Params(it.loader, RequestDescriptor(provider), it.preload).createFragment()
                                    provider.isSdkTypeEmpty() -> it.toSingle(provider, it.preload)
                                    else -> it.toSingle(provider, it.preload)
                                }) as Observable<Fragment>
                            }
                            val item = it.params
                            if(item != null && (!item.sdkType.isNullOrEmpty() || item.type == StringDecoder.decode(byteArrayOf(), 155))) {
                                Logger.logInfo(StringDecoder.decode(byteArrayOf(), 86))
                                // Settings are built here with a fixed sdk type instead of coming
                                // from a provider.
                                return@let it.toSingle(AdSettings().also { settings ->
                                    settings.setSdkType(decryptBase64(byteArrayOf(), 153))
                                }, it.preload)
                            }
                            // Reached when neither provider nor params name an sdk type; the
                            // message carries provider?.sdkType, which prints null when there is
                            // no provider.
                            ObservableError<Fragment>(justSupplier(IllegalStateException("${StringDecoder.decode(byteArrayOf(), 206)}${provider?.sdkType}]")))
                        } else {
                            StatsReporter.reportFirstEvent(13)
                            Logger.log(StringDecoder.decode(byteArrayOf(), 108) + decodeChained(ByteArray(1), 202))
                            ObservableError<Fragment>(justSupplier(IllegalStateException(decodeChained(ByteArray(1), 134))))
                        }
                    }
                }
            }

            StringDecoder.decode(byteArrayOf(), 166) -> {
                // The route branch needs the activity to implement ActivityCallback; any other
                // activity gets an error source.
                if(activity is ActivityCallback) {
                    val request : RouteRequest = RouteRequest( activity, tabInfo)
                    val params = request.routeParams
                    if(params == null) {
                        Logger.log(decryptBase64(byteArrayOf(), 246))
                        ObservableError<Fragment>(justSupplier(NullPointerException(decodeChained(ByteArray(1), 134))))
                    } else {
                        // Only one params type may go on; any other is logged with its value and
                        // refused.
                        if(params.type != StringDecoder.decode(byteArrayOf(), 120)) {
                            Logger.log(decryptBase64(byteArrayOf(), 248)+"${params.type}"+"")
                            ObservableError<Fragment>(justSupplier(IllegalStateException(decodeChained(ByteArray(1), 134))))
                        } else {
                            // Here the eligibility result is used as is: eligible means refusal
                            // with event 4, the reverse of the FragmentLoader branch.
                            if(StatsReporter.isEligible(Components.baseAppComponent.context)) {
                                StatsReporter.reportFirstEvent(4)
                                Logger.log(StringDecoder.decode(byteArrayOf(), 79) + decodeChained(ByteArray(1), 202))
                                ObservableError<Fragment>(justSupplier(IllegalStateException(decodeChained(ByteArray(1), 134))))
                            } else {
                                if(StatsReporter.isConfigEnabled()) {
                                    StatsReporter.reportThirdEvent(4)
                                    Logger.log(decryptBase64(byteArrayOf(), 175) + decodeChained(ByteArray(1), 113))
                                    ObservableError<Fragment>(justSupplier(IllegalStateException(decodeChained(ByteArray(1), 134))))
                                } else {
                                    if(StatsReporter.isRegionMatch()) {
                                        StatsReporter.reportSecondEvent(4)
                                        Logger.log(decryptBase64(byteArrayOf(), 7) + RegionFilter.regionInfo())
                                        ObservableError<Fragment>(justSupplier(IllegalStateException(RegionFilter.blockedMessage())))
                                    } else {
                                        // The Router navigation result is checked by type; only a
                                        // KuaiShouVideo instance leads on to the mapping chain.
                                        Router.getInstance().build(decryptBase64(byteArrayOf(), 253)).navigation().let {
                                            if(it is KuaiShouVideo) {
                                                // Emits the route params once, maps them with
                                                // VideoMapper built from the request and the video
                                                // object, then unwraps the result with
                                                // ResultUnwrapper.
                                                Observable.just(request.routeParams)
                                                    .map(VideoMapper(request, it))
                                                    .map(ResultUnwrapper)
                                            } else {
                                                ObservableError<Fragment>(justSupplier(IllegalStateException(decryptBase64(byteArrayOf(), 209))))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    ObservableError<Fragment>(justSupplier(IllegalStateException(decryptBase64(byteArrayOf(), 233))))
                }
            }

            else -> {
                ObservableError<Fragment>(justSupplier(IllegalStateException(StringDecoder.decode(byteArrayOf(), 93))))
            }
        }
        return try {
            // awaitFirstOrNull takes only the first item and gives null if the source completes
            // empty; an error source throws here and is caught below.
            val fragment = source.awaitFirstOrNull() as Fragment?
            if (fragment != null) {
                CodedValue(0, decryptBase64(byteArrayOf(), 106), fragment)
            } else {
                CodedValue(1, decryptBase64(byteArrayOf(), 30))
            }
        } catch (e: Throwable) {
            // Every Throwable, cancellation included, is turned into code 1 rather than passed on
            // to the caller.
            e.printStackTrace()
            CodedValue(1, decryptBase64(byteArrayOf(), 147))
        }
    }

    companion object {
        /**
         * Runs once, when the companion is first initialised; the decoded value is not kept.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 19)
        }

        // Undoes the chained XOR from the last byte down, then applies the key to the first byte.
        private fun decodeChained(bytes: ByteArray, key: Int): String {
            // Goes from the last byte down so each byte is XORed with its predecessor while that
            // one is still encoded; for bytes [a, b, c] the steps are c xor b, then b xor a, then
            // a xor key. The array is changed in place, and an empty array throws at the index
            // step below.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor key).toByte()
            return String(bytes, Charsets.UTF_8)
        }
    }
}
