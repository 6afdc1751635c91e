/*
 * A width and height pair that compares by value and can travel in a Parcel. Only the two sizes
 * are written, in width-then-height order, and they are read back in that order. So target is not
 * carried, and it is null on any copy that CREATOR builds.
 */
package app.feed.adapter

import android.os.Parcel
import android.os.Parcelable
import app.ui.banner.api.HostSlot
import app.util.codec.decryptBase64
import app.util.strings.BuilderStringDecoder
import core.text.StringDecoder

class ImageSize : Parcelable {
    /**
     * Left out of equals, hashCode and the parcel, so two sizes with different targets still
     * compare equal.
     */
    @Transient
    var target: HostSlot? = null
    val width: Int
    val height: Int

    constructor(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ImageSize) {
            return false
        }
        return width == other.width && height == other.height
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal sizes hash alike; width 3 and height 4 give
        // 3 * 31 + 4 = 97.
        return (width * 31) + height
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 140)).append(width)
            .append(decryptBase64(byteArrayOf(), 8)).append(height)
        return BuilderStringDecoder.appendDecoded(byteArrayOf(35), 10, builder)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    class ImageSizeCreator : Parcelable.Creator<ImageSize> {
        override fun createFromParcel(parcel: Parcel): ImageSize {
            // Arguments are read left to right, so the first int becomes width, matching the write
            // order.
            return ImageSize(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ImageSize?> {
            return arrayOfNulls<ImageSize>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageSize> = ImageSizeCreator()
    }
}
