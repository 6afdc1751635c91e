/*
 * Full-screen photo scan page. onReady makes the status bar transparent and lets content extend
 * under it and the display cutout. It then reads an image path from the launching intent,
 * compresses that image through FaceTypeManager and shows a loading dialog with the path and the
 * current face type.
 */
package photo.scan.ui

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import app.base.framework.core.page.activity.ActivityCallback
import app.camera.progress.LoadingDialogFragment
import app.camera.facetype.FaceTypeManager
import app.file.Logger
import app.util.view.ext.ViewHelper
import com.alibaba.android.arouter.facade.annotation.Route
import shared.text.StringDecoder

@Route(path = "/photo/scan")
class PhotoScanActivity: ActivityCallback() {

    override fun onReady() {
        with(window) {
            // 透明状态栏, 内容延伸到刘海区域
            statusBarColor = Color.TRANSPARENT
            ViewHelper.setUiVisibility(
                byteArrayOf(),
                128,
                decorView,
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val lp = attributes
                lp.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = lp
            }
            // This assignment replaces the visibility flags set above, leaving only light status
            // bar and layout fullscreen.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        imagePath = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 212))
        Logger.getInstance().d(StringDecoder.decode(byteArrayOf(), 117) + imagePath)
        imagePath?.also {
            FaceTypeManager.compress(this@PhotoScanActivity, it)
        }
        // Runs even when the extra is absent, passing a null path.
        LoadingDialogFragment.show(this, imagePath, FaceTypeManager.type.value)
    }

    /**
     * Starts empty and is overwritten in onReady by the intent extra, which may be null.
     */
    var imagePath: String? = ""


}
