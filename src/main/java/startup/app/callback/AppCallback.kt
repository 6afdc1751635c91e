/*
 * Application lifecycle callback whose only work is in onAppCreate, which stores one decoded
 * key-value pair in StringStore; every other hook is empty, priority is 0 and debug mode is off.
 */
package startup.app.callback

import android.app.Application
import android.content.Context
import app.client.core.widget.store.StringStore
import com.dn.vi.app.base.app.callback.IAppCallback
import shared.text.StringDecoder

class AppCallback: IAppCallback {

    override fun onAppAttach(application: Application) {
    }

    override fun onAttachBaseContext(base: Application, app: Context) {
    }

    override fun getPriority(): Int {
        return 0
    }

    override fun onTrimMemory(application: Application, level: Int) {

    }

    /**
     * Both the key and the value are decoded at call time, before storing.
     */
    override fun onAppCreate(application: Application) {
        StringStore.getInstance().put(
            StringDecoder.decode(byteArrayOf(), 31),
            StringDecoder.decode(byteArrayOf(), 112)
        )
    }

    override fun isDebugMode(): Boolean {
        return false
    }

    override fun onAppTerminate(application: Application) {
    }
}
