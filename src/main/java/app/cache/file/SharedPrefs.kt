/*
 * Wraps one private SharedPreferences file behind lazy values. PrefsFactory opens the file on the
 * first read of preferences, and EditorFactory calls preferences.edit() on the first read of
 * editor. putValue writes through that shared editor and commits.
 */
package app.cache.file

import android.content.Context
import android.content.SharedPreferences
import protect.strings.StringDecoder
import app.util.LazyFactory

object SharedPrefs {

    internal val preferencesLazy: Lazy<SharedPreferences> =
        LazyFactory.create(PrefsFactory)

    /**
     * One Editor instance serves every putValue call instead of a new one per write.
     */
    internal val editorLazy: Lazy<SharedPreferences.Editor> =
        LazyFactory.create(EditorFactory)

    init {
        // Decoded on load; the result is not used.
        StringDecoder.decode(byteArrayOf(), 103)
    }

    val preferences: SharedPreferences
        get() = preferencesLazy.value

    val editor: SharedPreferences.Editor
        get() = editorLazy.value

    fun getLong(name: String, defValue: Long): Long {
        return preferences.getLong(name, defValue)
    }

    fun getStringOrDefault(key: String, default: String = ""): String {
        return preferences.getString(key, default) ?: default
    }

    fun <T> putValue(key: String, value: T) {
        // Only Int, Long, Boolean, String and Float are written; any other value, null included,
        // is skipped, yet commit still runs.
        when (value) {
            is Int -> {
                editor.putInt(key, value)
            }
            is Long -> {
                editor.putLong(key, value)
            }
            is Boolean -> {
                editor.putBoolean(key, value)
            }
            is String -> {
                editor.putString(key, value)
            }
            is Float -> {
                editor.putFloat(key, value)
            }
        }
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit()
    }

    internal object PrefsFactory : () -> SharedPreferences {

        override fun invoke(): SharedPreferences {
            // Needs AppContext.application assigned first, or reading the lateinit property
            // throws.
            return AppContext.requireApplication().getSharedPreferences(
                StringDecoder.decode(
                    byteArrayOf(),
                    86
                ), Context.MODE_PRIVATE
            )
        }
    }

    internal object EditorFactory : () -> SharedPreferences.Editor {

        override fun invoke(): SharedPreferences.Editor {
            return preferences.edit()
        }
    }
}
