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
        return 0
    }

    // Only a marker value is written; no properties are parcelled.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<SessionInfo> = object : Parcelable.Creator<SessionInfo> {
            override fun createFromParcel(parcel: Parcel): SessionInfo {
                parcel.readInt()
                return SessionInfo()
            }

            override fun newArray(size: Int): Array<SessionInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
