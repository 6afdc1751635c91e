/*
 * Runs the app component's start-up work inside the Application callbacks. onCreate installs the
 * leak core, the log adapter and the Glide image loader. initMainProcess then sets up the SDK
 * settings, initializes the SDK, registers the global receivers and schedules the notification
 * update. The order inside initMainProcess matters: AppSdk.settings is read from SdkHolder right
 * after setSdk fills it.
 */
package app.init

import android.app.Application
import android.content.Context
import app.info.holder.AppInfoHolder
import app.config.status.SdkConfigImpl
import base.common.kit.core.NoLeakCore
import app.logging.XlogAdapter
import app.logging2.AppLogger
import app.image.loader.GlideImageLoader
import image.loader.defaults.ImageLoader
import app.core.sdk.base.AppSdk
import app.sdk.SdkHolder
import app.download.receiver.DownloadReceiver
import app.notify.NotifyScheduler
import app.receiver.ActionReceiverRegistrar
import app.receiver.HomeSceneTask
import app.receiver.PackageChangeTask
import base.sdk.core.setup.impl.SdkInitializer
import com.dn.vi.app.base.app.callback.IAppCallback
import java.util.Objects
import support.strings.StringDecoder

/**
 * 本类的实现中在application回调及initMainProcess中包含本app组件的一些“初始化代码”
 *
 */
class AppInitCallback : IAppCallback {
    override fun onCreate(application: Application) {
        // This runs in onCreate, so the instance exists by the time initMainProcess checks it for
        // null.
        NoLeakCore.getInstance().init(application)
        // Assigns the logger holder's value, so later log calls go through XlogAdapter.
        AppLogger.getInstance().value = XlogAdapter()
        ImageLoader.getInstance().value = GlideImageLoader()
    }

    override fun preInit(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun onTrimMemory(application: Application, levelName: Int) {
    }

    override fun priority(): Int {
        // Int.MAX_VALUE is the largest priority this method can report.
        return Int.MAX_VALUE
    }

    override fun isAsync(): Boolean {
        return false
    }

    override fun initMainProcess(application: Application, context: Context) {
        val appInfoHolder = AppInfoHolder.instance
        val sdkConfig = SdkConfigImpl()
        // requireNonNull throws a NullPointerException here if either singleton is missing, so the
        // failure shows up at this point and not deeper in SDK setup.
        Objects.requireNonNull(appInfoHolder)
        Objects.requireNonNull(NoLeakCore.getInstance())
        // the app's SDK settings, which the request signer reads
        SdkHolder.setSdk(appInfoHolder.componentFactory.value)
        // Must follow setSdk; the !! throws if the component factory's value was null.
        AppSdk.settings = SdkHolder.sdk.get()!!
        SdkInitializer.init(application, context)
        // the app's global receivers
        ActionReceiverRegistrar.register()
        PackageChangeTask.register()
        HomeSceneTask.register()
        DownloadReceiver(application).register()
        // the foreground notification, brought up to date by its update work
        NotifyScheduler.scheduleUpdate(0)
    }

    companion object {
        init {
            // 类加载时预先调用解码
            StringDecoder.decode(byteArrayOf(), 108)
        }
    }
}
