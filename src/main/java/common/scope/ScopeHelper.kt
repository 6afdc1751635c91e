/*
 * Exposes viewModelScope to Java callers; its coroutines are cancelled when the view model is
 * cleared.
 */
package common.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** The coroutine scope that lives as long as a view model. */
object ScopeHelper {
    @JvmStatic
    fun scopeOf(model: ViewModel): CoroutineScope = model.viewModelScope
}
