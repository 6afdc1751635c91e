/*
 * Sets up an Android app at startup across several lifecycle callbacks: routing options, a
 * per-process log directory, background jobs, the SDK, MMKV storage and the app launcher.
 * fetchConfig hands the subclass's ProbeOptions to the RouterHolder singleton, and setupComponents
 * reads the same options again for its enabled flag before configuring DebugCache and Logger.
 * initApp does job and lifecycle setup in every process, then returns early when debugFlag is set.
 * Otherwise it resolves fallbackName, may reset stored preferences, starts the SDK and MMKV, and
 * starts the launcher last. The DebugCache marker decides several branches along the way.
 */
package app.startup3

import android.app.Application
import android.content.Context

import app.android.Components
import app.android.StartupDelegate
import app.bootstrap.AppSdk
import app.bootstrap.DebugCache
import app.bootstrap.PrefsReader
import app.time.setup.ProxyStarter
import app.config.status.SdkConfigImpl
import app.context.AndroidHolder
import app.file.LogFileSetup
import app.file.Logger
import app.launch.AppLauncher
import app.logging.LogSettings
import app.navigation.RouteBuilder
import app.android.ProcessUtils
import app.navigation2.RouteLocator
import app.routing.handlers.HandlerProvider
import app.routing.impl.ProbeOptions
import app.routing.impl.RouterHolder
import app.startup3.ActivityTracker
import app.util.codec.StringCipher
import app.util.text.TextBuilders

import com.tencent.mmkv.MMKV
import com.tz.gg.kits.LogHelper

import fly.update.core.Dialogs
import fly.update.core.FlyUpdateListener

import java.util.concurrent.Callable

import net.rmkandroidrza.dwuctsalgebra.R

import support.jobs.JobConfig
import support.jobs.impl.JobManager
import support.jobs.impl.factory.DefaultJobFactory
import support.lifecycle.ProcessOwner
import support.text.StringDecoder

/**
 * Subclasses supply the routing and probe options through provideAppConfig, which is called from
 * both fetchConfig and setupComponents.
 */
abstract class BaseApplication(application: Application) : StartupDelegate(application),
    HandlerProvider {
    /**
     * Holds the enabled flag from the options, copied during setupComponents and also forwarded to
     * DebugCache.forceCheck.
     */
    var ready = false

    init {
        StringDecoder.decode(byteArrayOf(), 24)
    }

    /**
     * Empty until initApp fills it, first from the pdi string resource and then from a decoded
     * default if the resource is empty too; it is used as the SDK name and compared with the
     * stored log directory.
     */
    var fallbackName = ""
    abstract fun provideAppConfig(): ProbeOptions
    /**
     * labelProvider is called once here, so RouterHolder.name keeps the value from this moment.
     */
    override fun fetchConfig() {
        val options: ProbeOptions = provideAppConfig()
        val holder = RouterHolder.getInstance()
        holder.delegate = options
        holder.name = options.labelProvider.call()
    }


    override fun attachBaseContext(base: Context?) {
        StringCipher.decode(byteArrayOf(), 104)
        super.attachBaseContext(base)
    }

    override fun setupComponents() {
        ready = provideAppConfig().enabled
        DebugCache.contextProvider = Callable { application }
        DebugCache.forceCheck = ready
        // Example: process "com.x:push" has its colon at index 5, giving suffix "push"; "com.x"
        // gives indexOf -1, so suffix stays empty; a colon at index 0 is ignored.
        val process = ProcessUtils.getProcessName()
        var suffix = ""
        if (process.isNotEmpty()) {
            val colon = process.indexOf(':')
            if (colon > 0) suffix = process.substring(colon + 1)
        }
        val base = StringCipher.decode(byteArrayOf(), 30)
        // The main process writes to the base directory, while any other process adds a separator
        // and its suffix so each process gets its own directory.
        val directory = if (suffix.isEmpty()) base else "$base${StringDecoder.decode(byteArrayOf(), 216)}$suffix"
        val app = application
        val marked = DebugCache.hasMarker()
        val lastPath = Logger.logDir
        val setup = LogFileSetup(app, directory, marked)
        setup.run()
        Logger.fileSetup = setup
        // logDir receives the base without the suffix, even though the setup object was built with
        // the per-process directory.
        Logger.logDir = base
        Logger.setTag(StringCipher.decode(byteArrayOf(), 236))
        FlyUpdateListener.errorListener = ErrorLogger()
    }

    override fun onCreate2() {
        StringDecoder.decode(byteArrayOf(), 106)
        super.onCreate2()
    }


    /**
     * A failure to initialize the job manager is swallowed so that startup continues.
     */
    override fun initApp(processName: String, debugFlag: Boolean) {
        try {
            val app = application
            val builder = JobConfig.Builder()
            builder.factory = DefaultJobFactory()
            JobManager.initialize(app, JobConfig(builder))
        } catch (_: Exception) {
        }
        ProcessOwner.instance.registry.addObserver(LogHelper.LifecycleChecker())
        if (debugFlag) return
        if (fallbackName.isEmpty()) {
            fallbackName = application.getString(R.string.pdi)
        }
        if (fallbackName.isEmpty()) fallbackName = StringDecoder.decode(byteArrayOf(), 87)
        StringDecoder.decode(byteArrayOf(), 69)
        val cache = DebugCache
        // With the marker present, routes are rebuilt. Without it, a directory recorded for the
        // user that differs from fallbackName is logged, and the preferences file is rewritten.
        // Editor.clear() runs before the puts, so the file ends up holding only those two entries.
        if (cache.hasMarker()) {
            RouteBuilder.reset()
            RouteBuilder.setup()
        } else {
            val configured = LogSettings.dirFor(AppSdk.getUserId())
            if (configured != fallbackName) {
                val builder = StringBuilder()
                TextBuilders.appendDecoded(byteArrayOf(), 102, builder, configured)
                Logger.log(builder.append(StringDecoder.decode(byteArrayOf(), 186)).append(fallbackName).toString())
                application.getSharedPreferences(StringCipher.decode(byteArrayOf(), 80), Context.MODE_PRIVATE)
                    .edit()
                    .putString(StringCipher.decode(byteArrayOf(), 93), "")
                    .putInt(StringCipher.decode(byteArrayOf(), 98), 0)
                    .clear()
                    .apply()
            }
        }
        StringCipher.decode(byteArrayOf(), 161)
        RouteBuilder.init(application)
        StringCipher.decode(byteArrayOf(), 165)
        // Picks the privacy-aware SDK start when the preference reader reports it enabled, and the
        // basic start otherwise.
        if (PrefsReader.instance.isEnabled()) {
            AppSdk.initWithPrivacy(application, SdkConfigImpl(), fallbackName)
        } else {
            AppSdk.initBasic(application, SdkConfigImpl(), fallbackName)
        }
        val root = MMKV.getRootDir()
        // MMKV is initialized only when no root directory exists yet; each branch logs a different
        // message.
        if (root.isNullOrEmpty()) {
            MMKV.initialize(application)
            Logger.log(StringDecoder.decode(byteArrayOf(), 79))
        } else {
            Logger.log(StringCipher.decode(byteArrayOf(), 31))
        }
        RouteLocator.resolve<Any>(StringDecoder.decode(byteArrayOf(), 228))
        // An application context that is already set is kept rather than replaced.
        if (AndroidHolder.appContext == null) {
            AndroidHolder.appContext = application.applicationContext
        }
        AndroidHolder.markerSet = cache.hasMarker()
        if (!debugFlag) {
            // Stores the current time when no timestamp has been saved yet
            if (LongStore.lazyInstance.value.getLong() < 1000L) {
                LongStore.lazyInstance.value.putLong(System.currentTimeMillis())
            }
            RouteLocator.resolve<Any>(StringDecoder.decode(byteArrayOf(), 14))
        }
        ActivityTracker.instance.register(application)

        ProxyStarter.start(Components.baseAppComponent.context)
        AppLauncher.getLauncher().start()
    }
    class ErrorLogger : Dialogs {
        /**
         * A null message is swapped for a decoded default; the throwable is passed on as is, even
         * if null.
         */
        override fun onError(message: String?, throwable: Exception?) {
            Logger.logMessage(message ?: StringDecoder.decode(byteArrayOf(), 80))
            Logger.logException(throwable, StringDecoder.decode(byteArrayOf(), 190))
        }
    }

    companion object {
        init {
            StringCipher.decode(byteArrayOf(), 117)
        }
    }
}
