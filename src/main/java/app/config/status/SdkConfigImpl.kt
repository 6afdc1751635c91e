/*
 * Implements AppSdk by exposing app and device values read from Utils and by running a one-time
 * start-up sequence in init. The initialized flag ties them together: lsn, appToken, oaid and
 * deviceId log and return "" until init has started. init wires config, ad and image services,
 * fills account labels into AppConfig, runs a once-only screen and navigation setup, and may
 * request remote config. It then resolves the buy channels, either at once or through an AdCore
 * callback. Those channels feed sessionId and sdkVersion, and the ready result is posted to
 * readyState, which is exposed as hasPrivacyConsent.
 */
package app.config.status

import android.app.Activity
import android.app.Application
import android.content.Context
import app.ads.sdk.core.engine.AdCore
import app.ads.sdk.core.engine.ImageObserver
import app.ads.sdk.core.engine.ImageRequest
import app.ads.sdk.core.engine.options.ImageOptions
import app.ads.sdk.core.gate.MatchGate
import app.ads.sdk.store.extra.ExtraStore
import app.file.Logger
import app.common.util.navigation.core.Navigator
import app.config.ad.param.callback.ActionClickListener
import app.config.sdk.ConfigManager
import app.config.sdk.startup.StartupMonitor
import app.singleton.WorkerTriggerObserver
import app.config.AppConfig
import app.config.ScreenAdapter
import app.cache.file.CacheRoot
import app.catalog.model.Labels
import app.logging2.LogHelper2
import app.feature.toggle.impl.FeatureSwitch
import app.guard.text.codec.impl.StringCipher
import app.bootstrap.AccountState
import app.bootstrap.DebugCache
import app.bootstrap.EventBroadcaster
import app.appconfig.manager.AppConfigManager
import app.platform.api.sdk.AppSdk
import app.sdk.FeatureFlags
import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.CoreNative
import com.vimedia.track.TrackManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeConfig
import androidx.lifecycle.MutableLiveData
import support.text.StringDecoder

class SdkConfigImpl : AppSdk {

    /**
     * Set to true only by the first init call through compareAndSet; nothing in this class resets
     * it.
     */
    @JvmField
    val initialized = AtomicBoolean(false)
    /**
     * Holds "" until the ad-config callback runs, and is returned as sessionId.
     */
    @JvmField
    var buyChannel = ""
    /**
     * Written by the same callback as buyChannel, and returned as sdkVersion.
     */
    @JvmField
    var buyChannel2 = ""
    /**
     * Holds no value until the callback posts to it. postValue lets the callback run on any
     * thread.
     */
    @JvmField
    val readyState = MutableLiveData<Boolean>()
    /**
     * Exposed to callers as featureFlags.
     */
    @JvmField
    val configStore = ConfigResultChecker()

    companion object {
        init {
            // warms up the string cipher when the class is loaded
            StringCipher.decrypt(byteArrayOf(), 96)
        }
    }

    override val featureFlags: FeatureFlags get() = configStore
    override val hasPrivacyConsent: MutableLiveData<Boolean> get() = readyState
    override val appKey: String get() = Utils.get_appkey()
    override val appVersion: String get() = Utils.get_app_ver()
    /**
     * level, minVersion and maxVersion each map a config type to its code through ConfigMapper.
     */
    override val level: Int get() = ConfigMapper.toCode(CFGTYPE.CTYPE_AD)
    override val minVersion: Int get() = ConfigMapper.toCode(CFGTYPE.CTYPE_MM)
    override val maxVersion: Int get() = ConfigMapper.toCode(CFGTYPE.CTYPE_GAME)
    override val appName: String get() = Utils.get_appname()
    override val lsn: String
        get() {
            if (!initialized.get()) {
                Logger.log(StringCipher.decrypt(byteArrayOf(), 232), StringDecoder.decode(byteArrayOf(), 247))
                return ""
            }
            var result: String? = ""
            // An exception from get_c_lsn leaves result as "", so the getter falls back to
            // get_lsn.
            try {
                result = Utils.get_c_lsn()
            } catch (e: Exception) { }
            // prefer the cached lsn, fall back to the plain one
            if (!result.isNullOrEmpty()) {
                return result
            }
            return Utils.get_lsn()
        }
    override val appId: String get() = Utils.get_appid()
    /**
     * Reads the same plain lsn that lsn falls back to, without trying the cached value.
     */
    override val appToken: String
        get() {
            if (!initialized.get()) {
                Logger.log(StringDecoder.decode(byteArrayOf(), 223), StringDecoder.decode(byteArrayOf(), 251))
                return ""
            }
            return Utils.get_lsn()
        }
    override val packageName: String get() = Utils.get_package_name()
    override val oaid: String
        get() {
            if (!initialized.get()) {
                Logger.log(StringDecoder.decode(byteArrayOf(), 70), StringCipher.decrypt(byteArrayOf(), 126))
                return ""
            }
            return Utils.get_oaid()
        }
    /**
     * A null from get_fixImei is turned into "".
     */
    override val deviceId: String
        get() {
            if (!initialized.get()) {
                Logger.log(StringCipher.decrypt(byteArrayOf(), 226), StringCipher.decrypt(byteArrayOf(), 219))
                return ""
            }
            return Utils.get_fixImei() ?: ""
        }
    override val projectId: String get() = Utils.get_prjid()
    override val channel: String get() = Utils.getChannel()
    override val sdkVersion: String get() = buyChannel2
    override val sdkType: Int get() = ConfigMapper.toCode(CFGTYPE.CTYPE_XYX)
    override val sessionId: String get() = buyChannel

    /**
     * The flag is set before any other step runs, so a second or concurrent call returns at once.
     * The identifier getters stop returning "" as soon as the first call begins.
     */
    override fun init(context: Context) {
        if (!initialized.compareAndSet(false, true)) return

        EventBroadcaster.dispatch(StringDecoder.decode(byteArrayOf(), 111))

        val configMgr = ConfigManager.getInstance()
        // Requires the context's applicationContext to be an Application instance, or the cast
        // throws.
        configMgr.setup(context.applicationContext as Application)

        ADManager.getInstance().setADParamCallback(ActionClickListener())

        val core = AdCore.getInstance()
        // The listener is added before the loaded configs are checked. Configs that AdCore already
        // holds are replayed here as SUCCESS, and configs that load later reach the listener
        // directly.
        val stateListener = configMgr.ConfigListener()
        core.listeners.add(stateListener)
        if (core.adConfig != null) {
            stateListener.dispatchResult(CFGTYPE.CTYPE_AD, CFGCODE.SUCCESS)
        }
        if (core.mmConfig != null) {
            stateListener.dispatchResult(CFGTYPE.CTYPE_MM, CFGCODE.SUCCESS)
        }
        // Every option is turned off, including autoInit, before the request is passed to
        // ImageObserver.
        val options = ImageOptions()
        options.logEnabled = false
        options.debugEnabled = false
        options.autoInit = false
        options.strictMode = false
        ImageObserver.observe(context, ImageRequest(options, null))

        // Set before the block below, because Navigator copies settings.debug from this value.
        AppConfig.instance.debug = DebugCache.hasMarker()
        val config = AppConfig.instance
        val labels = Labels()
        labels.labelTwo = AccountState.getUid()
        labels.labelOne = AccountState.getSessionKey()
        AccountState.getLabelSix()
        labels.labelThree = AccountState.getToken()
        labels.labelFour = AccountState.getRegion()
        AccountState.getLabelSeven()
        labels.labelFive = AccountState.accountLabel
        AccountState.sdk.appKey
        config.helper = labels

        val settings = AppConfig.instance
        val applied = settings.enabled.getValue()
        // The enabled LiveData acts as a once-only guard. A null value (never set) or false runs
        // the block, and setting it to true at the end makes later runs skip it.
        if (applied == null || !applied) {
            Navigator.getInstance().debug = settings.debug
            Navigator.getInstance().initialize()

            LogHelper2.info(CacheRoot.DEFAULT, StringDecoder.decode(byteArrayOf(), 239), StringDecoder.decode(byteArrayOf(), 154))
            AutoSizeConfig.getInstance().setOnAdaptListener(ScreenAdapter())

            // Each name is resolved with Class.forName. A name that fails is dropped, and every
            // resolved class is excluded from AutoSize adaptation.
            listOf<String>()
                .map { cls ->
                    try { Class.forName(cls) } catch (e: Exception) { null }
                }
                .filterNotNull()
                .forEach { AutoSizeConfig.getInstance().getExternalAdaptManager().addCancelAdaptOfActivity(it) }

            settings.enabled.setValue(true)
            LogHelper2.info(CacheRoot.DEFAULT, StringCipher.decrypt(byteArrayOf(), 21), StringCipher.decrypt(byteArrayOf(), 123))
        }

        StartupMonitor.getInstance()

        // observeForever has no lifecycle owner, so WorkerTriggerObserver stays attached. The
        // request runs on the IO dispatcher so init does not wait for it.
        if (FeatureSwitch.isEnabled()) {
            AppConfigManager.instance.config
                .observeForever(WorkerTriggerObserver)
            // the config asked for at start-up: the stored copy first, then the server
            GlobalScope.launch(Dispatchers.IO) { AppConfigManager.instance.requestConfig(false) }
        }

        val adCore = AdCore.getInstance()
        // A null channel becomes "". ok is false when buyChannel is empty or equals either of the
        // two excluded values, so an empty channel posts false to readyState.
        val callback = object : AdCore.AdConfigCallback {
            override fun onResult(first: String?, second: String?) {
                buyChannel = Utils.getBuyChannel() ?: ""
                buyChannel2 = Utils.getBuyChannel2() ?: ""
                val ok = buyChannel.isNotEmpty() &&
                    buyChannel != StringCipher.decrypt(byteArrayOf(), 253) &&
                    buyChannel != StringDecoder.decode(byteArrayOf(), 191)
                readyState.postValue(ok)
                Logger.debug(StringDecoder.decode(byteArrayOf(), 185) + buyChannel +
                    StringCipher.decrypt(byteArrayOf(), 166) + buyChannel2 +
                    StringDecoder.decode(byteArrayOf(), 190) + ok)
            }
        }

        // With matching off, the callback runs synchronously here and posts from the current Utils
        // values; its "notMatch" arguments are ignored. Otherwise readyState waits until AdCore
        // calls back.
        if (!MatchGate.getInstance().matchEnabled) {
            callback.onResult("notMatch", "notMatch")
        } else {
            adCore.registerCallback(callback)
        }
    }

    /**
     * Passes the flag straight to TrackManager.
     */
    override fun updateActiveFlag(flag: Int) {
        val tm = TrackManager.getInstance()
        tm.setActiveFlag(flag)
    }

    /**
     * Asks the native core to update the ad config.
     */
    override fun exit() {
        getAdSdkConfig()
        CoreNative.nativeUpdateADCfg()
    }

    /**
     * Asks the native core to update the MM channel.
     */
    override fun release() {
        getAdSdkConfig()
        CoreNative.nativeUpdateMMChl()
    }

    /**
     * Stores the id in ExtraStore under the key sdk_app_extra.
     */
    override fun setUserId(id: String) {
        AdCore.getInstance()
        ExtraStore.put("sdk_app_extra", id)
    }

    /**
     * Returns the shared AdCore singleton.
     */
    fun getAdSdkConfig(): AdCore {
        return AdCore.getInstance()
    }

    /**
     * onResume, onPause and onLogin do nothing in this implementation.
     */
    override fun onResume(activity: Activity) { }

    override fun onPause(activity: Activity) { }

    override fun onLogin(activity: Activity) { }
}
