/*
 * A dialog click listener whose onClick ignores every dialog and button.
 */
package app.promo.banner

import android.content.DialogInterface

internal object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // no‑op
    }
}
