/*
 * Builds the wallpaper detail activity under Robolectric with a two-item parcelable list in its
 * intent. The test checks what the activity read from the intent and how it set up its window. It
 * also checks that the activity stays open with no fragment added.
 */
package app.wallpaper

import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.view.View
import app.android.Components
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import wallpaper.detail.WallpaperDetailActivity

/**
 * The wallpaper detail page's host: the page reads the list and position it was opened with, lays its
 * window out full screen, and asks the router for its detail fragment, whose route path is hidden.
 */
@RunWith(RobolectricTestRunner::class)
class WallpaperDetailPageTest {

    @Before
    fun setUp() {
        // The app component and the router are set up before the activity is built, because the
        // page's creation goes through them.
        Components.baseAppComponent = Components.BaseAppComponent(RuntimeEnvironment.getApplication(), Any())
        app.navigation.RouteBuilder.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun detailPageOpensFullScreenWithTheListItWasGiven() {
        // Intents serve as ready-made Parcelables for the list.
        val items = arrayListOf<Parcelable>(Intent("a"), Intent("b"))
        // both extra keys are hidden strings (""), so the list is what the page reads under them
        val intent = Intent(RuntimeEnvironment.getApplication(), WallpaperDetailActivity::class.java)
            .putParcelableArrayListExtra("", items)
        val page = Robolectric.buildActivity(WallpaperDetailActivity::class.java, intent).setup().get()

        assertEquals(items, page.items)
        // The page starts on the first item of the list.
        assertEquals(0, page.index)
        assertEquals(Color.TRANSPARENT, page.window.statusBarColor)
        // Kotlin's infix and binds tighter than !=, so the flags are masked first and the result
        // is then compared with 0.
        assertTrue(page.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0)
        // the hidden route resolves to no fragment, so none is added
        assertTrue(page.supportFragmentManager.fragments.isEmpty())
        assertFalse(page.isFinishing)
    }
}
