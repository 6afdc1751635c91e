/*
 * Drives every module hook through the Application's lifecycle from one list that
 * attachBaseContext fills, so attachBaseContext has to run before onCreate or the later calls find
 * no hooks. Hooks marked async run their create and init steps one at a time on a single
 * background thread; every other step, start and stop included, runs on the calling thread. Start
 * and stop reach the hooks through the process lifecycle observer added at the end of onCreate.
 */
package app.android

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.cache.file.AppContext
import com.dn.vi.app.base.app.callback.IAppCallback
import support.lifecycle.ProcessOwner
import java.util.concurrent.Executors

/**
 * The Application's start-up delegate: the Application hands each of its calls to it.
 * attachBaseContext sets up the component holder, fetches the config and attaches the module
 * hooks; onCreate sets up the components, creates the hooks, runs onCreate2, then initApp and the
 * hooks' init. The module hooks are the IAppCallback classes named in the manifest's meta-data
 * (value "IAppCallback"), called highest priority first.
 */
abstract class StartupDelegate(val application: Application) {

    private val callbacks = ArrayList<IAppCallback>()
    private val worker by lazy { Executors.newSingleThreadExecutor() }

    abstract fun fetchConfig()

    abstract fun setupComponents()

    abstract fun initApp(processName: String, debugFlag: Boolean)

    open fun attachBaseContext(base: Context?) {
        // The holder is assigned first, before fetchConfig and the hooks run, and carries this
        // delegate as its sub-object.
        Components.baseAppComponent = Components.BaseAppComponent(application, this)
        AppContext.application = application
        fetchConfig()
        // A null base falls back to the Application both for reading meta-data and as the hooks'
        // context argument.
        loadCallbacks(base ?: application)
        val context = base ?: application
        // Each hook gets all five attach calls before the next hook starts, in priority order.
        for (cb in callbacks) {
            cb.preInit(application)
            cb.onAppAttach(application)
            cb.onAppAttachContext(application, context)
            cb.attachBaseContext(application, context)
            cb.onAttachBaseContext(application, context)
        }
    }

    fun onCreate() {
        setupComponents()
        ProcessOwner.instance.attach(application)
        onCreate2()
        val processName = ProcessUtils.getProcessName()
        val subProcess = ProcessUtils.isSubProcess(processName)
        initApp(processName, subProcess)
        if (!subProcess) {
            // Async hooks queue their two init calls on the worker, so they may finish after
            // onCreate returns.
            for (cb in callbacks) run(cb) {
                cb.onAppInit(application)
                cb.initMainProcess(application, application)
            }
        }
        ProcessOwner.instance.registry.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> callbacks.forEach { it.onAppStart(application) }
                Lifecycle.Event.ON_STOP -> callbacks.forEach { it.onAppStop(application) }
                else -> {}
            }
        })
    }

    /** Creates the module hooks. */
    open fun onCreate2() {
        // A subclass overriding this without calling super leaves the hooks uncreated.
        for (cb in callbacks) run(cb) {
            cb.onAppCreate(application)
            cb.onCreate(application)
        }
    }

    fun onTerminate() {
        for (cb in callbacks) {
            cb.onAppTerminate(application)
            cb.onTerminate(application)
        }
    }

    fun onLowMemory() {
        for (cb in callbacks) cb.onLowMemory(application)
    }

    fun onTrimMemory(level: Int) {
        for (cb in callbacks) {
            cb.onAppTrimMemory(application, level)
            cb.onTrimMemory(application, level)
        }
    }

    private fun run(cb: IAppCallback, block: () -> Unit) {
        if (cb.isAsync()) worker.execute(block) else block()
    }

    private fun loadCallbacks(context: Context) {
        // Clearing first means a second call replaces the list rather than adding duplicates.
        callbacks.clear()
        val meta: Bundle = try {
            context.packageManager.getApplicationInfo(context.packageName, android.content.pm.PackageManager.GET_META_DATA).metaData
        } catch (e: Exception) {
            // Any failure or missing meta-data leaves the list empty and returns.
            null
        } ?: return
        val debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        for (key in meta.keySet()) {
            // Only entries whose value reads IAppCallback count; the key itself is taken as the
            // class name.
            if (meta.get(key)?.toString() != CALLBACK_VALUE) continue
            val cb = try {
                Class.forName(key).getDeclaredConstructor().newInstance() as IAppCallback
            } catch (e: Exception) {
                e.printStackTrace()
                continue
            }
            if ((cb.isEnabled() || cb.shouldInit() || cb.isDebugMode()) && !debuggable) continue
            callbacks.add(cb)
        }
        // The higher of the two priority values decides; the sort is stable, so equal priorities
        // keep the order the meta-data keys were read in.
        callbacks.sortByDescending { maxOf(it.getPriority(), it.priority()) }
    }

    /** The module hooks in the order they are called. */
    fun appCallbacks(): List<IAppCallback> = callbacks

    companion object {
        const val CALLBACK_VALUE = "IAppCallback"
    }
}
