// Stand-in for the com.vimedia core SDK's parameter helper (com.vimedia.core.kinetic.common.param.Utils):
// the app's identity from its package, the SDK keys from the manifest's meta-data, and no device ids
// or buy channel (the SDK's native id and attribution services don't run on the JVM).
package com.vimedia.core.kinetic.common.param

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

object Utils {
    private var context: Context? = null
    private var debug = false

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun setDB(debug: Int) {
        // 1: the SDK writes its log to logcat, 0: it doesn't
        this.debug = debug == 1
    }

    private fun meta(key: String): String {
        val ctx = context ?: return ""
        val data: Bundle? = try {
            ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: Exception) {
            null
        }
        return data?.get(key)?.toString() ?: ""
    }

    @JvmStatic fun get_appkey(): String = meta("vigame_appkey")
    @JvmStatic fun get_appid(): String = meta("vigame_appid")
    @JvmStatic fun get_prjid(): String = meta("vigame_prjid")
    @JvmStatic fun getChannel(): String = meta("vigame_channel")

    @JvmStatic
    fun get_package_name(): String = context?.packageName ?: ""

    @JvmStatic
    fun get_app_ver(): String {
        val ctx = context ?: return ""
        return try {
            ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun get_appname(): String = context?.let { it.applicationInfo.loadLabel(it.packageManager).toString() } ?: ""

    @JvmStatic fun get_lsn(): String = ""
    @JvmStatic fun get_c_lsn(): String = ""
    @JvmStatic fun get_oaid(): String = ""
    @JvmStatic fun get_fixImei(): String? = null
    @JvmStatic fun getBuyChannel(): String? = null
    @JvmStatic fun getBuyChannel2(): String? = null
}
