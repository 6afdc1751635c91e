/*
 * Turns a selected position into navigation. Position -2 opens one route. Any other position is
 * logged, sets the shared FaceTypeManager.type for 0 to 3, and then opens a second route, so
 * positions outside -2 and 0..3 keep the previous type but still navigate.
 */
package app.magic.listener

import app.camera.facetype.FaceTypeManager
import app.camera.image.LogHelper2
import app.routing.RouteBuilder as Router
import app.util.codec.decryptBase64
import base.text.StringDecoder
import com.mc.cpyr.lib_camera.FaceType

/**
 * 人脸功能选择监听
 */
object FaceTypeSelector : (Int) -> Unit {
    override fun invoke(position: Int) {
        when (position) {
            -2 -> {
                // Route paths are decoded from byte arrays at call time.
                Router.getInstance().build(decryptBase64(byteArrayOf(), 185)).navigation()
            }

            else -> {
                LogHelper2.getInstance().log(StringDecoder.decode(byteArrayOf(), 128) + position)
                when (position) {
                    0 -> FaceTypeManager.type = FaceType.AGE_CHANGE
                    1 -> FaceTypeManager.type = FaceType.BACK_CHILDHOOD
                    2 -> FaceTypeManager.type = FaceType.CARTOON
                    3 -> FaceTypeManager.type = FaceType.SWAP_GENDER
                }
                Router.getInstance().build(decryptBase64(byteArrayOf(), 153)).navigation()
            }
        }

    }
}
