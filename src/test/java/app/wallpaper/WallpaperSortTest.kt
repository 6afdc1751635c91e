/*
 * Orders ImageItem lists with the two comparators. The tests check that the text keys compare as
 * numbers, including negatives, and that a missing key makes sorting throw.
 */
package app.wallpaper

import app.net.http.ImageItem
import app.wallpaper.viewmodel.ItemIdAscComparator
import app.wallpaper.viewmodel.ItemKeyComparator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Wallpaper lists are ordered by the numeric sort keys the server sends as text. */
@RunWith(RobolectricTestRunner::class)
class WallpaperSortTest {

    /**
     * Puts sort first and typeSort second; the name is only there to read the order back.
     */
    private fun item(name: String, sort: String?, typeSort: String?) =
        ImageItem(sort, typeSort, name, null, null, null, null, null, null)

    @Test
    fun imagesSortNumericallyNotAsText() {
        val items = listOf(item("a", "10", "1"), item("b", "9", "1"), item("c", "100", "1"))
        val sorted = items.sortedWith(ItemIdAscComparator<ImageItem>())
        // As numbers, 9 < 10 < 100 gives b, a, c. Compared as text, "10" < "100" < "9" would give
        // a, c, b.
        assertEquals(listOf("b", "a", "c"), sorted.map { it.name })
    }

    @Test
    fun categoriesSortByTheirTypeKey() {
        val items = listOf(item("x", "1", "3"), item("y", "1", "-1"), item("z", "1", "20"))
        val sorted = items.sortedWith(ItemKeyComparator<ImageItem>())
        // ItemKeyComparator reads typeSort: -1 < 3 < 20 gives y, x, z, where text order would give
        // y, z, x.
        assertEquals(listOf("y", "x", "z"), sorted.map { it.name })
    }

    @Test(expected = NullPointerException::class)
    fun anItemWithoutSortKeyCannotBeOrdered() {
        // A null sort key makes the comparison throw NullPointerException instead of placing the
        // item.
        listOf(item("a", "1", "1"), item("b", null, "1")).sortedWith(ItemIdAscComparator<ImageItem>())
    }
}
