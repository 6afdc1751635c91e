/*
 * Lets a page ask its host to go back without knowing the host's class.
 */
package app.base.ui.page.frame.common

/** A host activity that its pages ask to navigate back. */
interface BaseHostActivity {
    fun onNavigateBack()
}
