package app.picker.items

import android.content.res.Resources
import android.graphics.BitmapFactory
import app.core.di.base.component.holder.Components
import app.guide.model.FaceCapture
import face.result.CapturedImage
import app.util.codec.ByteStringDecoder
import net.rmkandroidrza.dwuctsalgebra.R
import strings.codec.StringDecoder

object ItemProvider {

    private val resources: Resources
        get() = Components.baseAppComponent
            .context()
            .resources

    fun buildItems(faceCapture: FaceCapture?): MutableList<CapturedImage> {
        if (faceCapture == null) return mutableListOf()

        // Branches follow the declaration order of the capture type's constants.
        return when (faceCapture.type.ordinal) {
            0 -> {
                val base = faceCapture.bitmap
                    ?: BitmapFactory.decodeResource(resources, R.drawable.zs1)

                mutableListOf(
                    CapturedImage(
                        bitmap = base,
                        description = ByteStringDecoder.decode(byteArrayOf(), 97),
                        distance = 0,
                        isFrontFace = false,
                        isLabel = false,
                        frame = CapturedImage.Frame(true, base)
                    ),
                    CapturedImage(
                        bitmap = BitmapFactory.decodeResource(resources, R.drawable.s1g),
                        description = ByteStringDecoder.decode(byteArrayOf(), 207),
                        distance = 80,
                        isFrontFace = true
                    ),
                    CapturedImage(
                        bitmap = BitmapFactory.decodeResource(resources, R.drawable.wqz),
                        description = ByteStringDecoder.decode(byteArrayOf(), 245),
                        distance = 70
                    ),
                    CapturedImage(
                        bitmap = BitmapFactory.decodeResource(resources, R.drawable.ihu),
                        description = StringDecoder.decode(byteArrayOf(), 54),
                        distance = 60
                    ),
                    CapturedImage(
                        bitmap = BitmapFactory.decodeResource(resources, R.drawable.yff),
                        description = StringDecoder.decode(byteArrayOf(), 247),
                        distance = 50
                    )
                )
            }

            3 -> {
                val base = faceCapture.bitmap
                    ?: BitmapFactory.decodeResource(resources, R.drawable.zs1)

                mutableListOf(
                    CapturedImage(
                        bitmap = base,
                        description = ByteStringDecoder.decode(byteArrayOf(), 132),
                        distance = -1,
                        isFrontFace = false,
                        isLabel = false,
                        frame = CapturedImage.Frame(true, base)
                    ),
                    CapturedImage(
                        bitmap = BitmapFactory.decodeResource(resources, R.drawable.spy),
                        description = ByteStringDecoder.decode(byteArrayOf(), 178),
                        distance = 1,
                        isFrontFace = true
                    ),
                    CapturedImage(
                        bitmap = BitmapFactory.decodeResource(resources, R.drawable.zii),
                        description = StringDecoder.decode(byteArrayOf(), 84),
                        distance = 0
                    )
                )
            }

            2 -> {
                val base = faceCapture.bitmap
                    ?: BitmapFactory.decodeResource(resources, R.drawable.zs1)

                mutableListOf(
                    CapturedImage(
                        bitmap = base,
                        description = StringDecoder.decode(byteArrayOf(), 19),
                        distance = 0,
                        isFrontFace = false,
                        isLabel = false,
                        frame = CapturedImage.Frame(true, base)
                    ),
                    CapturedImage(
                        bitmap = BitmapFactory.decodeResource(resources, R.drawable.h51),
                        description = ByteStringDecoder.decode(byteArrayOf(), 202),
                        distance = 50,
                        isFrontFace = true
                    )
                )
            }

            1 -> {
                val base = faceCapture.bitmap
                    ?: BitmapFactory.decodeResource(resources, R.drawable.zs1)

                mutableListOf(
                    CapturedImage(
                        bitmap = base,
                        description = StringDecoder.decode(byteArrayOf(), 141),
                        distance = 10,
                        isFrontFace = false,
                        isLabel = false,
                        frame = CapturedImage.Frame(true, base)
                    ),
                    CapturedImage(
                        bitmap = BitmapFactory.decodeResource(resources, R.drawable.msm),
                        description = StringDecoder.decode(byteArrayOf(), 248),
                        distance = 10,
                        isFrontFace = true
                    ),
                    CapturedImage(
                        bitmap = BitmapFactory.decodeResource(resources, R.drawable.gzx),
                        description = ByteStringDecoder.decode(byteArrayOf(), 224),
                        distance = 20
                    ),
                    CapturedImage(
                        bitmap = BitmapFactory.decodeResource(resources, R.drawable.o3a),
                        description = ByteStringDecoder.decode(byteArrayOf(), 32),
                        distance = 30
                    )
                )
            }

            else -> mutableListOf()
        }
    }
}
