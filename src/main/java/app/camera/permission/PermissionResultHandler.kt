/*
 * Holds a replaceable permission-result callback that either navigates to an ARouter route or
 * shows a short toast.
 */
package app.camera.permission

import android.widget.Toast

import OOO0OO.oOoo0oo0.o0oo00o_2

import app.android.Components
import com.alibaba.android.arouter.launcher.ARouter

/**
 * A true result builds and navigates a route; false shows a toast using the application context
 * from Components.
 */
var permissionResultHandler : (Boolean) -> Unit = { r->
    if (r) {
        ARouter.getInstance().build(o0oo00o_2.ooOO00o0(byteArrayOf(), 170)).navigation()
    } else {
        Toast.makeText(Components.baseAppComponent.context(), o0oo00o_2.ooOO00o0(byteArrayOf(), 194), Toast.LENGTH_SHORT).show()
    }
}
