/*
 * Returns true only for the back key, swallowing its press and release; others pass through.
 */
package app.ad.dialog

import android.content.DialogInterface
import android.view.KeyEvent

class KeyBackListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
