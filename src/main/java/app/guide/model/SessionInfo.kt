/*
 * Holds eight strings, two ints and a mutable flag in a data class that Android can pass between
 * components in a Parcel. Alias getters give some string slots extra names. writeToParcel and
 * createFromParcel must handle the fields in the same order.
 */
package app.guide.model

import android.os.Parcel
import android.os.Parcelable
import app.util.builder.codec.BuilderStringDecoder
import app.util.text.codec.impl.TextDecoder
import strings.decode.StringDecoder

/**
 * As a data class, equals and hashCode include flag, so changing flag on an instance used as a
 * hash key changes its hash.
 */
data class SessionInfo(
    val part1: String,
    val part2: String,
    val part3: String,
    val part4: String,
    val part5: String,
    val part6: String,
    val part7: String,
    val part8: String,
    val firstInt: Int,
    val secondInt: Int,
    var flag: Boolean
) : Parcelable {

    /** The fields under the names the wallpaper pages read them by. */
    val url: String get() = part3
    val previewUrl: String get() = part4
    val wallpaperType: String get() = part5
    val wallpaperTitle: String get() = part6
    /**
     * title and wallpaperTitle both read part6.
     */
    val title: String get() = part6

    /** The same under the names the product list reads: the kind, its picture and the other one. */
    val type: String get() = part5
    val image: String get() = part4
    /**
     * altImage reads the same slot as url, and image the same slot as previewUrl.
     */
    val altImage: String get() = part3

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel; reordering one side
        // shifts every later field.
        parcel.writeString(part1)
        parcel.writeString(part2)
        parcel.writeString(part3)
        parcel.writeString(part4)
        parcel.writeString(part5)
        parcel.writeString(part6)
        parcel.writeString(part7)
        parcel.writeString(part8)
        parcel.writeInt(firstInt)
        parcel.writeInt(secondInt)
        // The flag is written as 1 or 0; reading treats any non-zero byte as true.
        parcel.writeByte(if (flag) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Field labels are decoded at runtime
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 31)).append(part1)
            .append(StringDecoder.decode(byteArrayOf(), 85))
            .append(part2)
            .append(TextDecoder.decode(byteArrayOf(), 186)).append(part3)
            .append(StringDecoder.decode(byteArrayOf(), 180))
            .append(part4)
            .append(TextDecoder.decode(byteArrayOf(), 6)).append(part5)
            .append(TextDecoder.decode(byteArrayOf(), 6)).append(part6)
            .append(TextDecoder.decode(byteArrayOf(), 90)).append(part7)
            .append(TextDecoder.decode(byteArrayOf(), 106)).append(part8)
            .append(StringDecoder.decode(byteArrayOf(), 7)).append(firstInt)
            .append(StringDecoder.decode(byteArrayOf(), 201))
            .append(secondInt)
            .append(TextDecoder.decode(byteArrayOf(), 107)).append(flag)
        // The builder holds labels and values in field order and is passed to
        // BuilderStringDecoder.build, whose result is returned.
        return BuilderStringDecoder.build(byteArrayOf(107), 66, builder)
    }

    companion object CREATOR : Parcelable.Creator<SessionInfo> {
        override fun createFromParcel(parcel: Parcel): SessionInfo {
            return SessionInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readByte() != 0.toByte()
            )
        }

        override fun newArray(size: Int): Array<SessionInfo?> {
            // The framework fills these null slots.
            return arrayOfNulls(size)
        }
    }
}
