/*
 * Only the one callback; what navigating back means is left to the activity.
 */
package app.pipe.base.ui.page.core

/** A host activity that its pages' toolbars navigate back through. */
interface ActivityCallback {
    fun onNavigationClick()
}
