/*
 * Declares the one call a page makes to ask its host activity to go back.
 */
package app.core.common.ui.kit.component

/** A host activity that its pages ask to go back. */
interface ActivityCallback {
    fun goBack()
}
