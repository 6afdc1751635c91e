/*
 * A singleton action of type () -> Any, the same type EventFilterConsumer takes. It dispatches one
 * decoded event, then launches FaceTypeManager with a decoded argument.
 */
package app.magic.listener

import app.bootstrap.EventBroadcaster
import app.camera.facetype.FaceTypeManager
import app.util.codec.decryptBase64
import support.strings.StringDecoder

/**
 * 初始化操作
 *
 * 上报事件后通知人脸类型管理器
 */
object InitAction : () -> Any {
    override fun invoke(): Any {
        EventBroadcaster.dispatch(StringDecoder.decode(byteArrayOf(), 204))

        FaceTypeManager.launch(decryptBase64(byteArrayOf(), 35))

        return Unit
    }
}
