/*
 * Any click calls the handler's onActionClick, and the clicked view is ignored.
 */
package app.scenes.core.impl.ui.popup.page

import android.view.View

class ActionClickListener(private val handler: PopupActionHandler) : View.OnClickListener {
    override fun onClick(v: View?) {
        handler.onActionClick()
    }
}
