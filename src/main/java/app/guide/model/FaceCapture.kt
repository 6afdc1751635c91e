/*
 * Holds one captured face: optional label, bitmap and path, plus its FaceType.
 */
package app.guide.model

import android.graphics.Bitmap
import com.mc.cpyr.lib_camera.FaceType

data class FaceCapture(
    val label: String?,
    val bitmap: Bitmap?,
    val path: String?,
    val type: FaceType
)
