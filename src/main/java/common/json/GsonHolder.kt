/*
 * Creates one Gson on first request, thread-safely, and returns that same instance afterwards.
 */
package common.json

import com.google.gson.Gson

/** One shared Gson for the converters. */
object GsonHolder {
    private val instance: Gson by lazy { Gson() }

    fun gson(): Gson = instance
}
