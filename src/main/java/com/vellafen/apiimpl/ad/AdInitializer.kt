/*
 * Startup task that ties ads to the app's lifecycle and sets up the ad SDK. It registers the
 * tracker as the application's activity lifecycle callbacks. It also feeds process-wide foreground
 * changes from ApiActivityMonitor into a callback that wraps the same tracker. Finally it installs
 * a LifecycleLoader into AdLoader and, in debug builds only, sets the SDK log switches.
 */
package com.vellafen.apiimpl.ad

import app.build.info.flags.debug.BuildConfig
import ad.config.AdLoader
import app.config.AppConfig
import app.cache.file.AppContext
import app.ad.lifecycle.ActivityTracker
import app.ad.lifecycle.BooleanResultCallback
import com.vellafen.api.ApiActivityMonitor
import support.lifecycle.ProcessOwner
import app.core.feature.lifecycle.LifecycleLoader
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.ADNative
import startup.core.task.InitTask

class AdInitializer : InitTask() {
    override fun init() {
        // 注册 Activity 声明周期监听
        ActivityTracker.trackerProvider.let { tracker ->
            AppContext.requireApplication().registerActivityLifecycleCallbacks(tracker.value)
            // 回到前台时展示广告: 跟踪器看应用的前后台
            val monitor = ApiActivityMonitor.getInstance()
            // Adding the checker to the process lifecycle registry ties the monitor to app-wide
            // start and stop events rather than to any single activity.
            ProcessOwner.instance.registry.addObserver(monitor.LifecycleChecker())
            // observeForever has no lifecycle owner, so this observer stays registered for the
            // life of the process.
            monitor.foreground.observeForever(BooleanResultCallback(tracker.value))
        }

        // 初始化广告
        val loggerProxy = LifecycleLoader()
        AdLoader.instance.value = loggerProxy

        // 初始化 SDK 广告参数
        if (BuildConfig.DEBUG) {
            // Both SDK switches get the same value: 1 when AppConfig's debug flag is on, otherwise
            // 0. Release builds skip the block entirely.
            val debugFlag = if (AppConfig.instance.debug) 1 else 0
            // 1 带广告 log，0 不带广告 log
            ADNative.setDebug(debugFlag)
            // 广告商 1 输出logcat ，0 关闭logcat
            Utils.setDB(debugFlag)
        }
    }
}
