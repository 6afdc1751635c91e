package app.camera.facetype

import common.observable.ObservableSource
import support.text.StringDecoder
import android.content.Context
import app.bootstrap.EventBroadcaster
import app.camera.image.LogHelper2
import app.guide.model.FaceCapture
import app.util.codec.decryptBase64
import com.mc.cpyr.lib_camera.FaceType
import kotlin.Pair
import app.common.lib.base.arch.data.Resource

object FaceTypeManager {
    var type: FaceType = FaceType.BACK_CHILDHOOD


    val cache = ObservableSource<Resource<FaceCapture>>()


    var counter: Int = 0
    var lastIndex: Int = -1


    /** Compresses the picture at [path] into the face cache, as a capture of the current face type. */
    fun compress(context: Context, path: String) {
        FaceCompressTask(context, path, 0, 1).compress()
    }


    fun launch(uuid: String) {
        LogHelper2.getInstance().logScreen(decryptBase64(byteArrayOf(), 157) + type.value)
        // Sends a single key/value event parameter chosen by the face type's position in the enum
        when (type.ordinal) {
            0 -> EventBroadcaster.dispatchToAll(uuid, mapOf(Pair(StringDecoder.decode(byteArrayOf(), 222), StringDecoder.decode(byteArrayOf(), 29))))
            1 -> EventBroadcaster.dispatchToAll(uuid, mapOf(Pair(StringDecoder.decode(byteArrayOf(), 107), StringDecoder.decode(byteArrayOf(), 68))))
            2 -> EventBroadcaster.dispatchToAll(uuid, mapOf(Pair(decryptBase64(byteArrayOf(), 213), StringDecoder.decode(byteArrayOf(), 68))))
            3 -> EventBroadcaster.dispatchToAll(uuid, mapOf(Pair(StringDecoder.decode(byteArrayOf(), 129), StringDecoder.decode(byteArrayOf(), 156))))
        }
    }


}
