/*
 * The advert action button makes the same onActionClick call as the main button.
 */
package app.scenes.core.impl.ui.popup.page

import android.view.View

class AdvActionClickListener(private val handler: PopupActionHandler) : View.OnClickListener {
    override fun onClick(v: View?) {
        handler.onActionClick()
    }
}
