// The header widgets' drawable context holder (the name the widgets import): the Application
// it measures with, set by the caller once found.
package app.core

import android.app.Application

object oO0ooooo {
    var oO0ooooo: Application? = null
}
