/*
 * Holds an immutable pair of non-null strings that compare by value and travel through a Parcel as
 * two strings, first then second. CREATOR reads them back in the same order. A null string read
 * from the parcel makes the `!!` throw a NullPointerException.
 */
package app.ui.components

import android.os.Parcel
import android.os.Parcelable
import app.util.core.codec.text.StringCipher
import runtime.strings.StringDecoder

class StringPair(val first : String, val second : String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringPair) return false
        if (first != other.first) return false
        if (second != other.second) return false
        return true
    }

    override fun hashCode(): Int {
        var result = first.hashCode()
        // The usual 31-multiplier combination. For example, ("a", "b") gives 31 * 97 + 98 = 3105,
        // while ("b", "a") gives 3136, so order matters.
        result = 31 * result + second.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder().append(StringCipher.decryptBase64(byteArrayOf(), 220)).append(
            first
        )
            .append(StringDecoder.decode(byteArrayOf(), 216)).append(
            second
        )
            .append(')').toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the two reads in createFromParcel. Swapping either side would
        // exchange first and second.
        parcel.writeString(first)
        parcel.writeString(second)
    }
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<StringPair> = object : Parcelable.Creator<StringPair> {
            override fun createFromParcel(parcel: Parcel): StringPair {
                 return StringPair(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<StringPair?> {
                return arrayOfNulls(size)
            }
        }
    }
}
