/*
 * Sorts ImageItem values ascending by sort as an Int, and both arguments must be ImageItem
 * instances with a non-null sort.
 */
package app.wallpaper.viewmodel

import app.net.http.ImageItem
import java.util.Comparator

class ItemIdAscComparator<T> : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        return (((first as ImageItem).sort!!).toInt()).compareTo(
            ((second as ImageItem).sort!!).toInt()
        )
    }
}
