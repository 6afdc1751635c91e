/*
 * Describes a media item with titles, file paths, a cover image and pixel dimensions, and makes it
 * Parcelable so it can be passed through Intents or Bundles. writeToParcel writes six strings and
 * then two ints, and CREATOR reads them back in the same order.
 */
package app.guide.model

import android.os.Parcel
import android.os.Parcelable

data class ItemInfo(
    val title: String,
    val subtitle: String,
    val path: String,
    val thumbnailPath: String,
    val previewPath: String,
    val cover: String,
    val width: Int,
    val height: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemInfo> {
            override fun createFromParcel(parcel: Parcel): ItemInfo {
                // These reads must follow writeToParcel's order exactly, or every later field
                // would be shifted.
                val title = parcel.readString()
                val subtitle = parcel.readString()
                val path = parcel.readString()
                val thumbnailPath = parcel.readString()
                val previewPath = parcel.readString()
                val cover = parcel.readString()
                val width = parcel.readInt()
                val height = parcel.readInt()
                // Each non-null assertion throws NullPointerException if a null string was read.
                return ItemInfo(
                    title!!, subtitle!!, path!!, thumbnailPath!!, previewPath!!, cover!!, width, height
                )
            }

            override fun newArray(size: Int): Array<ItemInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(path)
        parcel.writeString(thumbnailPath)
        parcel.writeString(previewPath)
        parcel.writeString(cover)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int = 0
}
