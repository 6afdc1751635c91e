// Stand-in for Tencent MMKV (com.tencent:mmkv): its native library can't load on the JVM, so the
// key-value store is kept in a SharedPreferences file under the root directory's name.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) : SharedPreferences by prefs {

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()
    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()
    fun encode(key: String, value: Long): Boolean = prefs.edit().putLong(key, value).commit()
    fun encode(key: String, value: Float): Boolean = prefs.edit().putFloat(key, value).commit()
    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    // MMKV keeps untyped bytes: a value read as another type than it was written is converted, not
    // refused (a boolean reads as 1 or 0, a number as a boolean when it isn't 0).
    fun decodeBool(key: String, defaultValue: Boolean): Boolean = when (val v = prefs.all[key]) {
        is Boolean -> v
        is Number -> v.toLong() != 0L
        else -> defaultValue
    }
    fun decodeInt(key: String, defaultValue: Int): Int = number(key)?.toInt() ?: defaultValue
    fun decodeLong(key: String, defaultValue: Long): Long = number(key)?.toLong() ?: defaultValue
    fun decodeFloat(key: String, defaultValue: Float): Float = number(key)?.toFloat() ?: defaultValue
    fun decodeString(key: String, defaultValue: String?): String? = prefs.all[key] as? String ?: defaultValue

    override fun getBoolean(key: String, defValue: Boolean): Boolean = decodeBool(key, defValue)
    override fun getInt(key: String, defValue: Int): Int = decodeInt(key, defValue)
    override fun getLong(key: String, defValue: Long): Long = decodeLong(key, defValue)

    private fun number(key: String): Number? = when (val v = prefs.all[key]) {
        is Number -> v
        is Boolean -> if (v) 1 else 0
        else -> null
    }

    /**
     * This returns a fresh editor and saves nothing until it is applied or committed, unlike MMKV,
     * whose putBoolean writes at once and returns the MMKV itself.
     */
    fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor = prefs.edit().putBoolean(key, value)

    companion object {
        private const val DEFAULT_ID = "mmkv.default"
        private var context: Context? = null
        private var rootDir: String? = null
        private var defaultInstance: MMKV? = null

        @JvmStatic
        fun initialize(context: Context): String {
            val app = context.applicationContext ?: context
            this.context = app
            val dir = app.filesDir.absolutePath + "/mmkv"
            rootDir = dir
            return dir
        }

        @JvmStatic
        fun getRootDir(): String? = rootDir

        @JvmStatic
        @Synchronized
        fun defaultMMKV(): MMKV {
            defaultInstance?.let { return it }
            val ctx = context ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return MMKV(ctx.getSharedPreferences(DEFAULT_ID, Context.MODE_PRIVATE)).also { defaultInstance = it }
        }
    }
}
