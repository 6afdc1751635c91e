/*
 * Gives Java code a static route to the lifecycleScope extension of any LifecycleOwner.
 */
package support.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The coroutine scope bound to an owner's lifecycle: cancelled when the owner is destroyed. */
object LifecycleScopes {
    @JvmStatic
    fun of(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
}
