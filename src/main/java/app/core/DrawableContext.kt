// The header widgets' drawable context holder: the Application
// it measures with, set by the caller once found.
package app.core

import android.app.Application

object DrawableContext {
    /**
     * Null until the caller sets it, so readers must check for null before measuring.
     */
    var application: Application? = null
}
