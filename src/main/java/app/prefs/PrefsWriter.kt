/*
 * A function object that puts its stored string under its stored key on a SharedPreferences
 * editor. It does not commit or apply the change itself.
 */
package app.prefs

import android.content.SharedPreferences
import kotlin.jvm.internal.Lambda

class PrefsWriter(private val key: String, private val value: String) : Lambda<Unit>(1),
    (SharedPreferences.Editor) -> Unit {
    override operator fun invoke(editor: SharedPreferences.Editor) {
        editor.putString(key, value)
    }
}
