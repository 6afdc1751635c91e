/*
 * Asks for the given permissions on behalf of a fragment through PermissionRequester and passes
 * each emitted result to a listener built from the callback.
 */
package app.camera.image

import androidx.fragment.app.Fragment
import app.permission.request.PermissionRequester

object FragmentPermissions {
    fun requestPermissions(
        fragment: Fragment,
        granted: Array<String>,
        denied: Array<String> = emptyArray(),
        callback: (Boolean) -> Unit
    ) {
        val merged = listOf(*granted)
        // Emissions go to an ActionClickListener wrapping callback; errors go to RxJava's
        // missing-error consumer, and completion runs an empty action.
        PermissionRequester(fragment).request(*merged.toTypedArray()).subscribe(
            ActionClickListener(callback),
            io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING,
            io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        )
    }
}
