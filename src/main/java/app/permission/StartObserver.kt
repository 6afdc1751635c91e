/*
 * LiveData observer that calls SdkInitializer.start without forcing each time a non-null
 * CodedValue arrives.
 */
package app.permission

import androidx.lifecycle.Observer
import app.catalog.model.CodedValue
import app.util.codec.decryptBase64

internal class StartObserver<T>(private val initializer: SdkInitializer) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null value is skipped. A non-null value of another type makes this cast throw
        // ClassCastException.
        if (value as CodedValue<*>? != null) {
            initializer.start(decryptBase64(byteArrayOf(), 190))
        }
    }
}
