/*
 * Asks the system to stop background processes of installed non-system apps. getUserPackages
 * builds the target list and getActivityManager supplies the service, and killBackgroundApps
 * combines them.
 */
package app.cleaner

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.android.Components
import app.util.codec.decryptBase64

object ProcessCleaner {
    @JvmStatic
    fun killBackgroundApps() : Int {
        return try {
            val am  = getActivityManager()
            var res = 3
            getUserPackages()?.let { list ->
                res =list.size
                list.forEach {
                    am.killBackgroundProcesses(it.packageName)
                }
            }
            res
        } catch (ignored : Exception) { ignored.printStackTrace(); 3 }
    }

    @JvmStatic
    fun getActivityManager() : ActivityManager {
        // If the service is not an ActivityManager, the cast throws.
        val am = Components.baseAppComponent.context
            .getSystemService(decryptBase64(byteArrayOf(), 152)) as ActivityManager

        return am
    }

    @JvmStatic
    fun getUserPackages() : List<PackageInfo>? {
        val pm = Components.baseAppComponent.context.packageManager ?: return null
        val packages = pm.getInstalledPackages(0)
        val userPkgs = mutableListOf<PackageInfo>()
        packages.forEach {
            // Keeps apps that are neither system nor updated system apps and not in the stopped
            // state. It also excludes this app, so it never targets its own process.
            if((it.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0
                && (it.applicationInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
                && (it.applicationInfo.flags and ApplicationInfo.FLAG_STOPPED) == 0
                && it.packageName != Components.baseAppComponent.context.packageName)
                userPkgs.add(it)
        }
        return userPkgs
    }
}
