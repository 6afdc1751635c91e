/*
 * The factory builds only FlowHost, and throws IllegalArgumentException for any other class.
 */
package ads.plaque

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.codec.decryptBase64

class PlaqueViewModelFactory() : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for FlowHost or any supertype also yields a new FlowHost.
        if (modelClass.isAssignableFrom(FlowHost::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FlowHost() as T
        }
        throw IllegalArgumentException(decryptBase64(byteArrayOf(), 204))
    }
}
