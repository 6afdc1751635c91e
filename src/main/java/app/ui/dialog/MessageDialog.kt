/*
 * Centered message dialog whose text may be set before or after creation. setMessage always stores
 * the text but updates the view only once onCreate has found it, and onCreate reapplies the stored
 * text.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import net.rmkandroidrza.dwuctsalgebra.R

class MessageDialog(context: Context) : Dialog(context, R.style.MessageDialogStyle) {

  private var message: String? = null
  private var messageView: TextView? = null

  fun setMessage(message: String?) {
    this.message = message
    messageView?.also {
      // Null or empty text hides the view with GONE so it takes no space; other text is shown.
      it.visibility = if (!TextUtils.isEmpty(message)) {
        it.text = message
        View.VISIBLE
      } else {
        View.GONE
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The window wraps its content and sits centered on screen.
    window?.attributes?.apply {
      height = WindowManager.LayoutParams.WRAP_CONTENT
      width = WindowManager.LayoutParams.WRAP_CONTENT
      gravity = Gravity.CENTER
    }

    val root = View.inflate(context, R.layout.dialog_message, null)
    messageView = root.findViewById(R.id.tv_message)
    val params = LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.WRAP_CONTENT,
      LinearLayout.LayoutParams.WRAP_CONTENT
    )
    params.gravity = Gravity.CENTER
    setContentView(root, params)
    // Applies a message set before the view existed, since earlier calls only stored it.
    setMessage(message)
  }
}
