package app.camera.controller

import android.graphics.SurfaceTexture

interface SurfaceTextureConsumer {
    fun accept(surfaceTexture: SurfaceTexture)
}
