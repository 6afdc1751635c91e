/*
 * Receives preview output updates and installs the new SurfaceTexture on the controller. It
 * releases the old texture first, then notifies the surface consumer.
 */
package app.camera.controller

import androidx.camera.core.Preview

class SurfaceProviderImpl(val controller: CameraController) : Preview.OnPreviewOutputUpdateListener {

    override fun onUpdated(surfaceRequest: Preview.PreviewOutput) {
        // Drop the previous texture before taking over the new one
        controller.surfaceTexture?.let {
            it.release()
            controller.surfaceTexture = null
        }
        controller.surfaceTexture = surfaceRequest.surfaceTexture
        // The listener reads frameListener on every frame, so a listener set later is still
        // called.
        controller.surfaceTexture?.setOnFrameAvailableListener { texture ->
            controller.frameListener?.let { callback ->
                callback.onFrameAvailable(texture)
            }
        }
        controller.surfaceConsumer?.accept(controller.surfaceTexture!!)
    }
}
