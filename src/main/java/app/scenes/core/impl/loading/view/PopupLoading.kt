/*
 * One lazily made instance holds the dialog. close dismisses the dialog if one is set and then
 * clears the field, so a second close does nothing.
 */
package app.scenes.core.impl.loading.view

import android.app.Dialog

/** The loading dialog shown over a scene popup, if one is open. */
class PopupLoading private constructor() {

    var dialog: Dialog? = null

    fun close() {
        dialog?.dismiss()
        dialog = null
    }

    companion object {
        private val instance by lazy { PopupLoading() }

        @JvmStatic
        fun get(): PopupLoading = instance
    }
}
