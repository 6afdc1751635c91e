/*
 * Reads the app's manifest meta-data, treats each key whose value is the task marker as a class
 * name, creates that class through its no-argument constructor and calls init on it.
 */
package base.sdk.core.setup.impl

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import startup.core.task.InitTask

/**
 * The SDK modules' start-up: runs each start-up task that the manifest's meta-data names
 * (value "InitTask"), in the order they are listed.
 */
object SdkInitializer {
    const val TASK_VALUE = "InitTask"

    @JvmStatic
    fun init(application: Application, context: Context) {
        // If the lookup fails or the app has no meta-data, start-up ends quietly and no task runs.
        val meta = try {
            context.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: Exception) {
            null
        } ?: return
        for (key in meta.keySet()) {
            // Only entries whose value's text equals the marker count; all other meta-data is
            // skipped.
            if (meta.get(key)?.toString() != TASK_VALUE) continue
            val task = try {
                // A class that is missing, has no accessible no-argument constructor or is not an
                // InitTask is logged and skipped, and the other tasks still run.
                Class.forName(key).getDeclaredConstructor().newInstance() as InitTask
            } catch (e: Exception) {
                e.printStackTrace()
                continue
            }
            // Exceptions thrown by init itself are not caught here, and they end the loop.
            task.init()
        }
    }
}
