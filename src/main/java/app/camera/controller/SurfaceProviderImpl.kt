package app.camera.controller

import androidx.camera.core.Preview

class SurfaceProviderImpl(val controller: CameraController) : Preview.ooOoo0oo {

    override fun oO0ooooo(surfaceRequest: Preview.oooOOOO) {
        // Drop the previous texture before taking over the new one
        controller.surfaceTexture?.let {
            it.release()
            controller.surfaceTexture = null
        }
        controller.surfaceTexture = surfaceRequest.o0000oO0()
        controller.surfaceTexture?.setOnFrameAvailableListener { texture ->
            controller.callback?.let { callback ->
                callback.onFrameAvailable(texture)
            }
        }
        controller.stateListener?.accept(controller.surfaceTexture!!)
    }
}
