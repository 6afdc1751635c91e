package app.camera.image

import androidx.fragment.app.Fragment
import app.permission.request.PermissionRequester
import oOOO0ooo.oo000.oooOOOO

object FragmentPermissions {
    fun requestPermissions(
        fragment: Fragment,
        granted: Array<String>,
        denied: Array<String> = emptyArray(),
        callback: (Boolean) -> Unit
    ) {
        val merged = oooOOOO.o0000oO0(*granted)
        PermissionRequester(fragment).request(*merged.toTypedArray()).o0oo00o(
            ActionClickListener(callback),
            oOOooOO.oO0ooooo.oO0ooooo.oooOOOO.o0000oO0.oO0ooooo.oooOOOO,
            oOOooOO.oO0ooooo.oO0ooooo.oooOOOO.o0000oO0.oO0ooooo.oo00OooO
        )
    }
}
