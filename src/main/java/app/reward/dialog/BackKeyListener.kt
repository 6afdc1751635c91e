/*
 * A dialog key listener that consumes back-key events so they do not reach the dialog's default
 * handling.
 */
package app.reward.dialog

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * 拦截返回键
 */
class BackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Returns true for both the down and up events of back; every other key returns false and
        // passes through.
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
