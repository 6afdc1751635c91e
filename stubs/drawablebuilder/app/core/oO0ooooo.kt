// Stand-in for a drawable-builder library's context holder (minified name kept): the Application
// it measures with, set by the caller once found.
package app.core

import android.app.Application

object oO0ooooo {
    var oO0ooooo: Application? = null
}
