/*
 * Extends the container screen so its window draws edge to edge. The window setup hook hides the
 * status and navigation bars in sticky immersive mode. On Android 9 and later it also lets content
 * extend into display cutouts along the short edges.
 */
package app.ui.fullscreen

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.container3.ContainerActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**containerActivity增加沉浸式功能扩展*/
@Route(path = "/open/activity/container_full")
class FullScreenContainerActivity : ContainerActivity() {

    /**
     * 设置沉浸式所需
     */
    override fun initWindow(savedInstanceState: Bundle?) {
        // With IMMERSIVE_STICKY, a swipe shows the bars only briefly before they hide again.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp: WindowManager.LayoutParams = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // Reassigning the attributes is what applies the changed cutout mode to the window.
            window.attributes = lp
        }
    }
}
