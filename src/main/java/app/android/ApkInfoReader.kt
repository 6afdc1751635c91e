/*
 * Reads an APK file that need not be installed and returns its ApplicationInfo, or null when the
 * archive cannot be parsed. sourceDir and publicSourceDir are pointed at the given path so that
 * code reading this ApplicationInfo locates the archive file.
 */
package app.android

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

object ApkInfoReader {
    /**
     * 获取 apk 的 applicationInfo
     *
     * @param context context
     * @param path    apk path
     * @return applicationInfo
     */
    fun getApkInfo(context: Context, path: String): ApplicationInfo? {
        return try {
            val info = try {
                context.packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)
            } catch (ignored: PackageManager.NameNotFoundException) {
                null
            }
            info?.let {
                // apply changes the ApplicationInfo held by the parsed package info and returns
                // that same object.
                it.applicationInfo.apply {
                    sourceDir = path
                    publicSourceDir = path
                }
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
            null
        }
    }
}
