/*
 * Handles the Boolean result of a camera permission request. When granted, it starts the
 * fragment's camera, passes the preview size to the render thread's image observer and image
 * capture, and attaches a texture view with the fragment's surface listener; when refused, it
 * shows a toast and finishes the hosting activity.
 */
package app.camera.permission

import android.widget.Toast
import app.bootstrap.EventBroadcaster
import app.camera.image.LogHelper2
import app.camera.view.CameraTextureView
import app.photo.databinding.CameraLayoutBinding
import app.util.codec.decryptBase64
import com.mc.cpyr.module_photo.fragment.CameraPreviewFragment
import common.text.StringDecoder

class CameraPermissionCallback(val fragment: CameraPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(isAccepted: Boolean) {
        val broadcaster = EventBroadcaster.instance
        broadcaster.track(StringDecoder.decode(byteArrayOf(), 34))
        if (isAccepted) {
            broadcaster.track(decryptBase64(byteArrayOf(), 1))
            LogHelper2.getInstance().logScreen(StringDecoder.decode(byteArrayOf(), 225))
            fragment.cameraController.startCamera()
            val width: Int
            val height: Int
            // A camera rotated by 90 or 270 degrees delivers its preview with width and height swapped
            if (fragment.cameraController.getOrientation() != 90 && fragment.cameraController.getOrientation() != 270) {
                // Example: if getSensorRotation returns 1920 and getLensFacing returns 1080,
                // orientation 0 gives 1920 by 1080, while orientation 90 gives 1080 by 1920.
                width = fragment.cameraController.getSensorRotation()
                height = fragment.cameraController.getLensFacing()
            } else {
                width = fragment.cameraController.getLensFacing()
                height = fragment.cameraController.getSensorRotation()
            }
            val renderThread = fragment.renderThread
            renderThread.imageObserver.apply {
                this.width = width
                this.height = height
                // The transform is recomputed only once the buffer size is known; while either
                // buffer dimension is still zero, only the new width and height are stored.
                if (bufferWidth != 0 && bufferHeight != 0) {
                    updateTransform()
                    applyTransform()
                }
            }
            renderThread.mImageCapture?.setup(width, height)
            val context = fragment.requireContext()
            fragment.cameraView = CameraTextureView(context)
            (fragment.binding as CameraLayoutBinding).cameraFrame.addView(fragment.textureView)
            fragment.textureView.surfaceTextureListener = fragment.surfaceTextureListener
        } else {
            broadcaster.track(StringDecoder.decode(byteArrayOf(), 105))
            // Duration 0 equals Toast.LENGTH_SHORT; the activity is finished right after, so the
            // camera screen does not stay open without permission.
            Toast.makeText(fragment.requireContext(), decryptBase64(byteArrayOf(), 208), 0).show()
            fragment.requireActivity().finish()
        }
    }
}
