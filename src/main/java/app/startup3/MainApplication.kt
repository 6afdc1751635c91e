/*
 * Keeps the Application thin. Each lifecycle callback runs the framework's own step first and then
 * forwards to the delegate, except onTerminate, where the delegate goes first. The delegate's two
 * overrides supply the probe options and the intent handler.
 */
package app.startup3

import android.app.Application
import android.content.Context
import app.cache.file.AppContext
import app.main.MainActivity
import app.model3.DeepLinkHandler
import app.routing.handlers.IntentHandler
import app.routing.impl.CpuResponse
import app.routing.impl.ProbeOptions
import java.util.concurrent.Callable

/** The app's Application: hands each call of its life to the start-up delegate. */
class MainApplication : Application() {
    /**
     * Built in the constructor, before attachBaseContext has run, so the delegate's own
     * constructor has no base context yet.
     */
    private val delegate = AppDelegate(this)

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // the app's context holder, which the modules' start-up tasks read
        AppContext.application = this
        // Runs after the context holder is set, so start-up code in the delegate can read it.
        delegate.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        delegate.onCreate()
    }

    override fun onTerminate() {
        delegate.onTerminate()
        super.onTerminate()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        delegate.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        delegate.onTrimMemory(level)
    }

    /** The start-up of this app: its probe options and its deep-link handler. */
    class AppDelegate(application: Application) : BaseApplication(application) {
        private val options by lazy {
            ProbeOptions(scope = CpuResponse(), primaryProvider = Callable<Class<*>> { MainActivity::class.java })
        }

        override fun provideAppConfig(): ProbeOptions = options

        override fun getHandler(): IntentHandler = DeepLinkHandler()
    }
}
