package app.download.receiver

import android.widget.Toast
import app.util.codec.decryptBase64
import kotlinx.coroutines.CoroutineScope

/**
 * A suspending block that shows a short toast with a decoded message, using ActionClickListener's
 * context.
 */
val showToast: suspend CoroutineScope.() -> Unit = {
    Toast.makeText(ActionClickListener.getContext(), decryptBase64(byteArrayOf(), 190), Toast.LENGTH_SHORT).apply {
        show()
    }
}
