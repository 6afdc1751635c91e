/*
 * Callback interface that receives a Bitmap once one is ready.
 */
package app.camera.controller

import android.graphics.Bitmap

interface BitmapCallback {
    fun onBitmapReady(bitmap: Bitmap)
}
