// Stand-in for the app-base module hook of the com.dn.vi SDK: a module's callback into the
// Application's life. The modules of this app implement it under several method sets, so each
// member has a default body; the host (app.android.StartupDelegate) calls every one of them at its
// point of the Application's life, highest priority first.
package com.dn.vi.app.base.app.callback

import android.app.Application
import android.content.Context

interface IAppCallback {
    // attach: Application.attachBaseContext
    fun onAppAttachContext(application: Application, context: Context) {}
    fun attachBaseContext(application: Application, baseContext: Context) {}
    fun onAttachBaseContext(application: Application, base: Context) {}
    fun onAppAttach(application: Application) {}
    fun preInit(application: Application) {}

    // create: Application.onCreate
    fun onAppCreate(application: Application) {}
    fun onCreate(application: Application) {}

    // init: after the host's own start-up, main process only
    fun onAppInit(application: Application) {}
    fun initMainProcess(application: Application, context: Context) {}

    // the app's process comes to the foreground / goes to the background
    fun onAppStart(application: Application) {}
    fun onAppStop(application: Application) {}

    fun onAppTerminate(application: Application) {}
    fun onTerminate(application: Application) {}
    fun onLowMemory(application: Application) {}
    fun onAppTrimMemory(application: Application, level: Int) {}
    fun onTrimMemory(application: Application, level: Int) {}

    // order: higher first
    fun getPriority(): Int = 0
    fun priority(): Int = getPriority()

    // a hook for debug builds only: skipped when the app is not debuggable
    fun isDebugMode(): Boolean = false
    fun isEnabled(): Boolean = isDebugMode()
    fun shouldInit(): Boolean = isEnabled()

    // run this hook's create and init calls on a worker thread
    fun isAsync(): Boolean = false
}
