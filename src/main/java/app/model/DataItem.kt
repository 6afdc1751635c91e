/*
 * Holds one item's metadata and flattens it into an Android Parcel and back. The secondary
 * constructor reads fields in the same order writeToParcel writes them.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class DataItem(
    val id: Long? = 0,
    val title: String? = "",
    val subtitle: String? = "",
    val timestamp: Long? = 0,
    val url: String? = "",
    val size: Long = 0,
    val path: String? = "",
    val mimeType: String? = "",
    val hash: String? = "",
    val owner: String? = null
) : Parcelable {
    /**
     * Reads must mirror writeToParcel field for field, or values land in the wrong properties. The
     * as? casts turn a written null back into a null Long.
     */
    constructor(source: Parcel) : this(
        source.readValue(Long::class.java.classLoader) as? Long,
        source.readString(),
        source.readString(),
        source.readValue(Long::class.java.classLoader) as? Long,
        source.readString(),
        source.readLong(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(id)
        writeString(title)
        writeString(subtitle)
        writeValue(timestamp)
        writeString(url)
        // size is non-nullable, so it is written with writeLong and no null marker, matching
        // readLong on the read side.
        writeLong(size)
        writeString(path)
        writeString(mimeType)
        writeString(hash)
        writeString(owner)
    }

    /**
     * Parcel unmarshalling looks up this CREATOR to rebuild DataItem instances and arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<DataItem> {
        override fun createFromParcel(source: Parcel): DataItem =
            DataItem(source)
        override fun newArray(size: Int): Array<DataItem?> = arrayOfNulls(size)
    }

}
