/*
 * Implemented by the popup page; the click listeners and page callbacks here call back into it.
 */
package app.scenes.core.impl.ui.popup.page

/** The scene popup page: its action buttons and its dismissal. */
interface PopupActionHandler {
    fun onActionClick()
    fun onDismiss()
}
