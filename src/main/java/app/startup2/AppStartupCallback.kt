/*
 * On application creation, subscribes PrivacyObserver to AppSdk's account LiveData and sets the
 * navigator's mode to 1 and maxRetries to 3. The remaining lifecycle methods do nothing.
 */
package app.startup2

import android.app.Application
import android.content.Context
import app.navigation.Navigator
import com.dn.vi.app.base.app.callback.IAppCallback
import app.bootstrap.AppSdk
import com.strings.decode.cipher.core.EncodedStrings

class AppStartupCallback : IAppCallback {
    companion object {
        init {
            // The decoded value is discarded
            EncodedStrings.decode(byteArrayOf(), 63)
        }
    }
    override fun onAppCreate(app: Application) {
        AppSdk.instance.also {
            // observeForever has no lifecycle owner, so PrivacyObserver keeps receiving every
            // emitted Boolean until it is removed explicitly.
            AppSdk.accountLiveData.observeForever(PrivacyObserver)
        }
        Navigator.instance.mode = 1
        Navigator.instance.maxRetries = 3

    }

    override fun onAppTerminate(app: Application) {}

    override fun onAppAttachContext(app: Application, context: Context) {}

    override fun getPriority(): Int {
        // One below Int.MAX_VALUE.
        return 2147483646
    }

    override fun onAppTrimMemory(app: Application, level: Int) {}

    override fun isEnabled(): Boolean = false

    override fun onAppInit(app: Application) {}
}
