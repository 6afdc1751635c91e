/*
 * Puts four runtime-built key-value string pairs into the shared StringStore when the application
 * is created; every other lifecycle hook does nothing. shouldInit reports false and priority 0,
 * and the code that calls this interface decides how those affect onCreate.
 */
package app.startup

import OOO0OO.oOoo0oo0.o0oo00o_2
import android.app.Application
import android.content.Context
import com.codec.text.cipher.base64.decryptBase64
import app.client.core.widget.store.StringStore
import com.dn.vi.app.base.app.callback.IAppCallback

/**
 * App Startup Callback
 */
class AppStartupCallback : IAppCallback {
    override fun attachBaseContext(application: Application, baseContext: Context) = Unit

    override fun onCreate(application: Application) {
        // Each put takes a key then a value and returns the store, so the calls chain; the third
        // value comes from decryptBase64 rather than the decoder used for the rest.
        StringStore.instance
            .put(o0oo00o_2.ooOO00o0(byteArrayOf(), 197), o0oo00o_2.ooOO00o0(byteArrayOf(), 61))
            .put(o0oo00o_2.ooOO00o0(byteArrayOf(), 192), o0oo00o_2.ooOO00o0(byteArrayOf(), 22))
            .put(o0oo00o_2.ooOO00o0(byteArrayOf(), 24), decryptBase64(byteArrayOf(), 176))
            .put(o0oo00o_2.ooOO00o0(byteArrayOf(), 8), o0oo00o_2.ooOO00o0(byteArrayOf(), 19))
    }

    override fun onTerminate(application: Application) = Unit

    override fun onLowMemory(application: Application) = Unit

    override fun onTrimMemory(application: Application, level: Int) = Unit

    override fun priority(): Int = 0

    override fun shouldInit(): Boolean = false
}
