/*
 * Builds a fixed set of CapturedImage entries for a FaceCapture and picks the set by the ordinal
 * of the capture's type. In each set, the first entry shows the capture's own bitmap, or a bundled
 * drawable when the capture has none, and carries a Frame built from that same bitmap. The other
 * entries are decoded from drawable resources and given fixed timestamps. The second entry is
 * always marked flipped. A null capture or an unmatched ordinal gives an empty list.
 */
package app.picker.items

import android.content.res.Resources
import android.graphics.BitmapFactory
import app.android.Components
import app.guide.model.FaceCapture
import face.result.CapturedImage
import app.util.codec.ByteStringDecoder
import net.rmkandroidrza.dwuctsalgebra.R
import strings.codec.StringDecoder

object ItemProvider {

    /**
     * The getter runs again on every read, so each decodeResource call asks the app component for
     * a context. The component must therefore be ready before buildItems runs.
     */
    private val resources: Resources
        get() = Components.baseAppComponent
            .context()
            .resources

    /**
     * Each call returns a new mutable list and decodes every resource bitmap again, so callers can
     * change the result without affecting later calls. Matching on ordinal ties each set to a
     * position in the capture type's declaration order. Reordering or inserting constants there
     * silently moves each type onto another set.
     */
    fun buildItems(faceCapture: FaceCapture?): MutableList<CapturedImage> {
        // A null capture yields an empty list, never null, so callers can iterate without a check.
        if (faceCapture == null) return mutableListOf()

        // Branches follow the declaration order of the capture type's constants.
        return when (faceCapture.type.ordinal) {
            // Ordinal 0 gives five entries. The first has timestamp 0, and the rest run 80, 70,
            // 60, 50, so after the first they are in descending order.
            0 -> {
                // The same bitmap object is passed both as the entry's bitmap and into its Frame,
                // so the two share one reference.
                val base = faceCapture.bitmap
                    ?: BitmapFactory.decodeResource(resources, R.drawable.zs1)

                // Entries after the first leave out flipped, cropped or result, so they take
                // whatever defaults CapturedImage declares for those parameters.
                mutableListOf(
                    CapturedImage(
                        bitmap = base,
                        path = ByteStringDecoder.decode(byteArrayOf(), 97),
                        timestamp = 0,
                        flipped = false,
                        cropped = false,
                        result = CapturedImage.Frame(true, base)
                    ),
                    CapturedImage(
                        bitmap = BitmapFactory.decodeResource(resources, R.drawable.s1g),
                        path = ByteStringDecoder.decode(byteArrayOf(), 207),
                        timestamp = 80,
                        flipped = true
                    ),
                    CapturedImage(
                        bitmap = BitmapFactory.decodeResource(resources, R.drawable.wqz),
                        path = ByteStringDecoder.decode(byteArrayOf(), 245),
                        timestamp = 70
                    ),
                    CapturedImage(
                        bitmap = BitmapFactory.decodeResource(resources, R.drawable.ihu),
                        path = StringDecoder.decode(byteArrayOf(), 54),
                        timestamp = 60
                    ),
                    CapturedImage(
                        bitmap = BitmapFactory.decodeResource(resources, R.drawable.yff),
                        path = StringDecoder.decode(byteArrayOf(), 247),
                        timestamp = 50
                    )
                )
            }

            // Ordinal 3 gives three entries with timestamps -1, 1 and 0. Here the first entry is
            // the only one below zero.
            3 -> {
                val base = faceCapture.bitmap
                    ?: BitmapFactory.decodeResource(resources, R.drawable.zs1)

                mutableListOf(
                    CapturedImage(
                        bitmap = base,
                        path = ByteStringDecoder.decode(byteArrayOf(), 132),
                        timestamp = -1,
                        flipped = false,
                        cropped = false,
                        result = CapturedImage.Frame(true, base)
                    ),
                    CapturedImage(
                        bitmap = BitmapFactory.decodeResource(resources, R.drawable.spy),
                        path = ByteStringDecoder.decode(byteArrayOf(), 178),
                        timestamp = 1,
                        flipped = true
                    ),
                    CapturedImage(
                        bitmap = BitmapFactory.decodeResource(resources, R.drawable.zii),
                        path = StringDecoder.decode(byteArrayOf(), 84),
                        timestamp = 0
                    )
                )
            }

            // Ordinal 2 gives just the base entry at timestamp 0 and one flipped resource image at
            // timestamp 50.
            2 -> {
                val base = faceCapture.bitmap
                    ?: BitmapFactory.decodeResource(resources, R.drawable.zs1)

                mutableListOf(
                    CapturedImage(
                        bitmap = base,
                        path = StringDecoder.decode(byteArrayOf(), 19),
                        timestamp = 0,
                        flipped = false,
                        cropped = false,
                        result = CapturedImage.Frame(true, base)
                    ),
                    CapturedImage(
                        bitmap = BitmapFactory.decodeResource(resources, R.drawable.h51),
                        path = ByteStringDecoder.decode(byteArrayOf(), 202),
                        timestamp = 50,
                        flipped = true
                    )
                )
            }

            // Ordinal 1 gives four entries with timestamps 10, 10, 20 and 30. The base entry and
            // the flipped entry share a timestamp, so ordering by timestamp alone would not
            // separate them.
            1 -> {
                val base = faceCapture.bitmap
                    ?: BitmapFactory.decodeResource(resources, R.drawable.zs1)

                mutableListOf(
                    CapturedImage(
                        bitmap = base,
                        path = StringDecoder.decode(byteArrayOf(), 141),
                        timestamp = 10,
                        flipped = false,
                        cropped = false,
                        result = CapturedImage.Frame(true, base)
                    ),
                    CapturedImage(
                        bitmap = BitmapFactory.decodeResource(resources, R.drawable.msm),
                        path = StringDecoder.decode(byteArrayOf(), 248),
                        timestamp = 10,
                        flipped = true
                    ),
                    CapturedImage(
                        bitmap = BitmapFactory.decodeResource(resources, R.drawable.gzx),
                        path = ByteStringDecoder.decode(byteArrayOf(), 224),
                        timestamp = 20
                    ),
                    CapturedImage(
                        bitmap = BitmapFactory.decodeResource(resources, R.drawable.o3a),
                        path = ByteStringDecoder.decode(byteArrayOf(), 32),
                        timestamp = 30
                    )
                )
            }

            else -> mutableListOf()
        }
    }
}
