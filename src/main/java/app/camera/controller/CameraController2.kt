/*
 * Camera control contract: flash and torch, capture, recording, lens, orientation, zoom and
 * rotation queries, binding lifecycle, plus surface and frame-listener registration.
 */
package app.camera.controller

interface CameraController2 {

    fun hasFlash(): Boolean

    fun setTorch(enabled: Boolean)

    fun takePicture()

    fun isRecording(): Boolean

    fun stopRecording()

    fun getLensFacing(): Int

    fun getOrientation(): Int

    fun startCamera()

    fun unbindCamera()

    fun getZoomLevel(): Int

    fun getSensorRotation(): Int

    fun setSurfaceConsumer(consumer: SurfaceTextureConsumer)

    fun setFrameListener(listener: FrameListener)

}
