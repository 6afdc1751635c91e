/*
 * Shows one photo full screen with pinch zoom, loaded from a path passed in the launch intent.
 * Window setup draws content under a transparent status bar. onCreate binds the layout, reads the
 * path and hands it to Glide. The inner handler object, attached to the binding, either closes the
 * screen or decodes the same path and saves the bitmap to the gallery. Every resume also
 * broadcasts an event and starts FaceTypeManager.
 */
package ui.photo

import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.base.activity.ActivityCallback
import app.base.glide.GlideApp
import app.base.glide.GlideTransitions
import app.bootstrap.EventBroadcaster
import app.camera.facetype.FaceTypeManager
import app.camera.image.ImageUtils
import app.camera.image.LogHelper2
import app.photo.databinding.PhotoViewBinding
import app.util.codec.StringCodec
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.wuzy.photoviewex.PhotoView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.rmkandroidrza.dwuctsalgebra.R

@Route(path = "/photo/picture")
class PhotoPreviewActivity : ActivityCallback() {

    companion object {
        const val defaultFlag = 0
    }

    private var photoUrl: String? = ""

    override fun setupWindow() {
        // A color int of 0 is fully transparent, so content shows through the status bar.
        window.statusBarColor = defaultFlag
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        // This second assignment replaces the first one instead of adding to it. The final flags
        // are layout-fullscreen plus dark status-bar icons, and LAYOUT_STABLE is dropped.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<PhotoViewBinding>(this, R.layout.wnt)
        // Exposes the back and save handlers to the binding. Being an inner class lets them reach
        // finish() and photoUrl.
        binding.viewState = PlaceholderListener()
        binding.titleText.text = FaceTypeManager.type.value
        val photoView: PhotoView = binding.photoView
        // Lets the user pinch out to half of the fitted size.
        photoView.minimumScale = 0.5f
        // getStringExtra returns null when the extra is missing, so photoUrl can end up null here.
        photoUrl = intent.getStringExtra(StringCodec.decode(byteArrayOf(), 130))
        LogHelper2.getInstance().log(StringCodec.decode(byteArrayOf(), 37) + photoUrl)
        GlideApp
            .with(photoView)
            .load(photoUrl)
            .fitCenter()
            .transition(DrawableTransitionOptions().transition(GlideTransitions.defaultTransition))
            .into(binding.photoView)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only the first time the screen opens.
        EventBroadcaster.sendEvent(StringCodec.decode(byteArrayOf(), 239))
        FaceTypeManager.launch(StringCodec.decode(byteArrayOf(), 156))
    }

    inner class PlaceholderListener {
        fun back() = finish()

        fun save() {
            // decodeFile yields null when the path cannot be decoded, and in that case nothing is
            // saved.
            val bitmap = BitmapFactory.decodeFile(photoUrl) ?: return
            // lifecycleScope cancels the save if the activity is destroyed before it finishes.
            lifecycleScope.launch(Dispatchers.Main) { ImageUtils.saveToGallery2(this@PhotoPreviewActivity, bitmap) }
        }
    }

}
