/*
 * Pairs a UTF-8 byte reader with a cursor helper. getColumnIndex passes straight to Room's
 * getColumnIndexOrThrow, so a missing column fails at once instead of returning -1.
 */
package support.common

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object StringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = bytes.toString(Charsets.UTF_8)

    /** The index of a named column of a query's cursor; throws where the cursor has none. */
    @JvmStatic
    fun getColumnIndex(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
}
