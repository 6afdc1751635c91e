package app.ad.dialog

import android.content.DialogInterface
import android.view.KeyEvent

class BackPressKeyListener : DialogInterface.OnKeyListener {

    // Consumes the back key so the dialog cannot be closed with it
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
