/*
 * Registers an activity lifecycle observer and installs the ad event consumer when the application
 * is created. Its other lifecycle callbacks do nothing.
 */
package app.startup5

import android.app.Application
import android.content.Context

import ad.config.AdConfig
import app.ads.core.ActivityLifecycleObserver
import app.ads.core.HuaweiAdEventConsumer

import com.dn.vi.app.base.app.callback.IAppCallback

class AppStartup : IAppCallback {
    /**
     * One below Int.MAX_VALUE, so only Int.MAX_VALUE itself is a higher priority value.
     */
    override fun getPriority() = Int.MAX_VALUE - 1
    override fun isEnabled() = false

    override fun onAttachBaseContext(application: Application, base: Context) {
    }

    override fun onAppCreate(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityLifecycleObserver())
        AdConfig.instance.setAdEventConsumer(HuaweiAdEventConsumer.instance)
    }

    override fun onAppStart(application: Application) {
    }

    override fun onAppStop(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }
}
