/*
 * Both functions use the holder's Gson. fromJsonList builds a List-of-type token at runtime
 * because erasure hides T.
 */
package lib.json.gson

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import common.json.GsonHolder

/** JSON through the app's shared Gson. */
object GsonHelper {

    fun gson(): Gson = GsonHolder.gson()

    /** The list in [json], or null when it is not a list of [type]. */
    fun <T> fromJsonList(json: String?, type: Class<T>): List<T>? = try {
        // Gson returns null for null or empty input, so a null result can also mean there was no
        // JSON.
        gson().fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, type).type)
    } catch (e: Exception) {
        null
    }
}
