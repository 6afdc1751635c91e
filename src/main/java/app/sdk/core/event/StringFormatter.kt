/*
 * The name is read afresh from the application's label on each access, so nothing is cached.
 */
package app.sdk.core.event

import app.android.Components

/** The app's name as shown to the user. */
object StringFormatter {
    val displayName: String
        get() {
            val context = Components.baseAppComponent.context
            return context.applicationInfo.loadLabel(context.packageManager).toString()
        }
}
