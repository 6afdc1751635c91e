/*
 * Handles Boolean emissions and ignores false ones. On true, it attaches a SessionObserver to the
 * app config once per SessionManager and registers two ad event handlers with the navigator.
 */
package app.startup2

import OOO0OO.oOoo0oo0.o0oo00o_2
import androidx.lifecycle.Observer
import app.navigation.Navigator
import app.ads.dispatch.DefaultAdEventHandler
import app.ads.dispatch.FallbackAdEventHandler
import app.ads.dispatch.SessionManager
import app.ads.dispatch.SessionObserver
import app.appconfig.manager.AppConfigManager

object PrivacyObserver : Observer<Boolean> {
    override fun onChanged(b: Boolean) {
        if (b) {
            val f = (SessionManager.sessionFactory.value as SessionManager)
            // compareAndSet moves registered from false to true atomically. Repeated true
            // emissions therefore attach the config observer only the first time.
            if (f.registered.compareAndSet(false, true)) {
                AppConfigManager.instance.config.observeForever(SessionObserver(f))
            }
            // Unlike the observer above, both handler registrations run again on every true
            // emission.
            Navigator.instance.put(o0oo00o_2.ooOO00o0(byteArrayOf(), 65), FallbackAdEventHandler())
            Navigator.instance.put(o0oo00o_2.ooOO00o0(byteArrayOf(), 6), DefaultAdEventHandler())
        }
    }
}
