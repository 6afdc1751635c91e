/*
 * Carries a set of mostly nullable session attributes between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must write and read the same fields in the same
 * order. A leading marker int is written and then skipped on read. cacheKey is never parcelled,
 * and tag falls back to its default when the parcel yields null.
 */
package app.ui.components

import android.os.Parcel
import android.os.Parcelable
import app.ads.core.catalog.GalleryViewModel
import app.util.core.codec.text.StringCipher
import runtime.strings.StringDecoder

class SessionInfo(
): Parcelable {
    var title : String?=null
    var subtitle : String?=null

    var description : String?=null
    var tags:List<String>?=null
    var label : String?=null
    var pair: StringPair?=null
    var summary : String?=null
    var owner: String?=null
    var category:String?=null
    var enabled : Boolean = false
    var type : Int = 0
    var url : String?=null
    @Transient
    var cacheKey : GalleryViewModel<ViewBundle>?=null
    var visible : Boolean =false
    /**
     * The default comes from StringDecoder.decode. createFromParcel also keeps it when the
     * parcelled tag reads back as null.
     */
    var tag : String=StringDecoder.decode(byteArrayOf(), 118)

    override fun toString(): String {
        return StringCipher.decryptBase64(byteArrayOf(), 182) + type +
                StringCipher.decryptBase64(byteArrayOf(), 208) + label +
                StringCipher.decryptBase64(byteArrayOf(), 89) + url +
                StringDecoder.decode(byteArrayOf(), 100) + subtitle +
                StringCipher.decryptBase64(byteArrayOf(), 14) + title +
                StringCipher.decryptBase64(byteArrayOf(), 137) + tags +
                StringCipher.decryptBase64(byteArrayOf(), 22) + summary + ")"
    }

    override fun describeContents(): Int {
        // Zero declares that the parcel holds no file descriptors.
        return 0
    }

    // A marker value, then the properties; the cache key is not parcelled.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(description)
        // A null list is written as length -1, which createStringArrayList turns back into null,
        // so null tags survive the round trip.
        parcel.writeStringList(tags)
        parcel.writeString(label)
        // A null pair is written as a null class name and read back as null. A non-null pair is
        // rebuilt through StringPair.CREATOR.
        parcel.writeParcelable(pair, flags)
        parcel.writeString(summary)
        parcel.writeString(owner)
        parcel.writeString(category)
        // Booleans travel as 1 or 0. The reader treats any non-zero value as true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(type)
        parcel.writeString(url)
        parcel.writeInt(if (visible) 1 else 0)
        parcel.writeString(tag)
    }
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<SessionInfo> = object : Parcelable.Creator<SessionInfo> {
            override fun createFromParcel(parcel: Parcel): SessionInfo {
                // Consumes the marker int. Without this read, every later field would be shifted
                // by one slot and decoded as the wrong type.
                parcel.readInt()
                return SessionInfo().apply {
                    title = parcel.readString()
                    subtitle = parcel.readString()
                    description = parcel.readString()
                    tags = parcel.createStringArrayList()
                    label = parcel.readString()
                    // Passing StringPair's class loader lets the parcel find that class and its
                    // CREATOR when this code runs outside the app's default loader.
                    pair = parcel.readParcelable(StringPair::class.java.classLoader)
                    summary = parcel.readString()
                    owner = parcel.readString()
                    category = parcel.readString()
                    enabled = parcel.readInt() != 0
                    type = parcel.readInt()
                    url = parcel.readString()
                    visible = parcel.readInt() != 0
                    // Since tag is non-null, a null read keeps the default the constructor just
                    // assigned.
                    tag = parcel.readString() ?: tag
                }
            }

            override fun newArray(size: Int): Array<SessionInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
