/*
 * Callable that reads a named metadata value through MetaDataReader and returns the fallback when
 * the reader gives null.
 */
package app.routing.impl

import android.content.Context
import app.android.MetaDataReader
import java.util.concurrent.Callable

open class ContextNameTask(val context: Context, val name: String, val fallback: String) : Callable<String> {
    override fun call(): String {
        return MetaDataReader.readMetaData(context, name, fallback) ?: fallback
    }
}
