/*
 * Makes the activity window draw edge to edge behind a transparent status bar and into display
 * cutouts, then asks the router for a destination and, if it is a Fragment, shows it over the
 * whole content area. All of this runs inside setupWindow, so the fragment is attached during
 * window setup.
 */
package app.camera.result

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import app.routing.RouteBuilder
import com.codec.reflect.invoke.BuilderStringDecoder
import com.codec.text.cipher.base64.decryptBase64
import com.ui.base.activity.common.callback.ActivityCallback

/**
 * Full-screen host for a fragment resolved through the router.
 */
@Route(path = "/magic/camera/result/main")
class CameraResultActivity : ActivityCallback() {
    override fun setupWindow() {
        window!!.apply {
            statusBarColor = Color.TRANSPARENT
            BuilderStringDecoder.invokeWithInt(
                byteArrayOf(), 128, decorView,
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )
            // Cutout mode exists only from API 28 (P), so older devices skip this step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val layoutParams = attributes
                layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                // Writing attributes back is what makes the window apply the new cutout mode.
                attributes = layoutParams
            }
        }

        // Plain assignment replaces every flag on decorView, so LAYOUT_STABLE is not in the final
        // value.
        window!!.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        val ca = RouteBuilder.getInstance()
            .build(decryptBase64(byteArrayOf(), 94)).navigation()
        // A null or non-Fragment result from navigation leaves the content empty.
        if (ca is Fragment) {
            val ft = supportFragmentManager.beginTransaction()
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            // Replacing into android.R.id.content fills the activity root, tagged by the
            // fragment's simple class name.
            ft.replace(android.R.id.content, ca as Fragment, ca.javaClass.simpleName)
            ft.commit()
        }
    }
}
