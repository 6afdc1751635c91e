/*
 * Looks up values by key in the app's own manifest meta-data and keeps each value it finds in a
 * process-wide map, so later lookups of that key skip PackageManager.
 */
package app.android

import android.content.Context
import android.content.pm.PackageManager

object MetaDataReader {
    private val cache = HashMap<String, String>(8)

    fun getMetaData(context: Context, key: String, defaultValue: String): String {
        return readMetaData(context, key, defaultValue) ?: defaultValue
    }

    fun readMetaData(context: Context, key: String, def: String?): String? {
        // Only found values are stored, so a missing key queries PackageManager again on every
        // call and a default is never cached.
        cache[key]?.let { return it }
        try {
            // toString turns numeric or boolean meta-data into text.
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData?.get(key)?.toString()?.let {
                cache[key] = it
                return it
            }
        } catch (ex: Exception) {
            // Any failure is logged and falls through to returning def.
            ex.printStackTrace()
        }
        return def
    }
}
