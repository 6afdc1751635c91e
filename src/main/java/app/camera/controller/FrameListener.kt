/*
 * Callback that is handed the SurfaceTexture each time a new frame arrives.
 */
package app.camera.controller

import android.graphics.SurfaceTexture

interface FrameListener {
    fun onFrameAvailable(surfaceTexture: SurfaceTexture)
}
