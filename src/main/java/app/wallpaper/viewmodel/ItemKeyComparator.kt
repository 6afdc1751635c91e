/*
 * Sorts ImageItem values ascending by typeSort as an Int, and both arguments must be ImageItem
 * instances with a non-null typeSort.
 */
package app.wallpaper.viewmodel

import app.net.http.ImageItem
import java.util.Comparator

class ItemKeyComparator<T> : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        return (((first as ImageItem).typeSort!!).toInt()).compareTo(
            ((second as ImageItem).typeSort!!).toInt()
        )
    }
}
