/*
 * When the application is created, this adds DebugLogger as a filter on the shared AdConfig. Every
 * other lifecycle hook is empty.
 */
package app.callback

import android.app.Application
import android.content.Context
import ad.config.AdConfig
import app.android.ProcessUtils
import com.dn.vi.app.base.app.callback.IAppCallback

class MainAppCallback : IAppCallback {
    override fun onAppCreate(application: Application) {
        // Sub-processes return here, so only the main process adds the filter, and it is added
        // once per onAppCreate call.
        if (ProcessUtils.isSubProcess(ProcessUtils.getProcessName())) return
        AdConfig.instance.addFilter(DebugLogger)
    }

    override fun getPriority(): Int = 10
    override fun isEnabled(): Boolean = false
    override fun onAppTerminate(application: Application) {}
    override fun onAppInit(application: Application) {}
    override fun onAppAttachContext(application: Application, context: Context) {}
    override fun onAppTrimMemory(application: Application, level: Int) {}
}
