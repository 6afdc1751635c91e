/*
 * Opens the wallpaper detail fragment in the container, with its list of wallpapers passed as
 * arguments. It checks that a swipe settles on the next wallpaper and updates the title, and that
 * preview opens the set-wallpaper dialog. It also checks that the page's picture downloads from a
 * local HTTP server, and that a video download cut off midway leaves no file. Tests that need the
 * network start a JDK HttpServer on a free loopback port and stop it in finally, so a failed
 * assertion does not leave the port bound. open places the fragment in ObjectStore before building
 * the activity, then idles so the first page is bound.
 */
package com.mc.cpyr.module_wallpaper

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.framework.core.page.store.ObjectStore
import app.container.FragmentContainerActivity
import app.guide.model.SessionInfo
import app.ui.pagelist.HandleUnlockCoroutine
import app.ui.pagelist.downloadImageCoroutine
import kotlinx.coroutines.runBlocking
import app.ui.dialog2.WallpaperDialogFragment
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import com.mc.cpyr.module_wallpaper.view.widget.ViewPagerLayoutManager
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wallpaper detail page in its container: one wallpaper a page, the title following a swipe, set-wallpaper for the page's downloaded picture. */
@RunWith(RobolectricTestRunner::class)
class WallpaperDetailTest {

    /**
     * Runs the main looper's tasks that are already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The hidden wallpaper type is "", so a wallpaper of type "" is a picture.
    private fun wallpaper(n: Int, url: String) = SessionInfo("1", "$n", url, url, "", "wallpaper $n", "1", "2", 100, 200, false)

    /**
     * The arguments are set before the fragment is registered, so they are in place when the
     * container starts it.
     */
    private fun open(items: ArrayList<SessionInfo>): WallpaperDetailFragment {
        val page = WallpaperDetailFragment()
        // The route's extras all go under its hidden (empty) key: the list is the value they leave.
        page.arguments = Bundle().apply { putParcelableArrayList("", items) }
        ObjectStore.instance = ObjectStore(null).put("Contain:Fragment", page)
        Robolectric.buildActivity(FragmentContainerActivity::class.java).setup()
        idle()
        return page
    }

    @Test
    fun swipeMovesToTheNextWallpaper() {
        val page = open(arrayListOf(wallpaper(0, "http://localhost/0.png"), wallpaper(1, "http://localhost/1.png"), wallpaper(2, "http://localhost/2.png")))
        val binding = page.binding
        assertEquals("wallpaper 0", binding.tvTitle.text)
        val list = binding.recyclerView
        // Exact measure specs of 100 by 200 plus a layout give the list a real size; without it
        // the list has no laid-out children to scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 200)

        // At 200 px a page, 260 px moves 1.3 pages; the checks below expect the list to settle on
        // index 1.
        list.scrollBy(0, 260)
        (list.layoutManager as ViewPagerLayoutManager).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        idle()

        assertEquals(1, page.currentIndex)
        assertEquals("wallpaper 1", binding.tvTitle.text)

        // Tapping the current item must show the info group and hide the preview button.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(View.VISIBLE, binding.groupInfo.visibility)
        assertEquals(View.GONE, binding.btnPreview.visibility)
    }

    @Test
    fun previewOpensSetWallpaperForTheDownloadedPicture() {
        // A 30 by 50 green PNG is built; the quality argument has no effect for PNG.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // Port 0 asks the system for any free port, which is read back from server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // The response length is sent as the exact byte count, so the client can read the
            // whole body.
            createContext("/w.png") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { b -> b.write(png) } }
            start()
        }
        try {
            val page = open(arrayListOf(wallpaper(0, "http://127.0.0.1:${server.address.port}/w.png")))
            page.binding.btnPreview.performClick()
            idle()
            // The dialog is added to the page's parent fragment manager.
            assertTrue(page.parentFragmentManager.fragments.any { it is WallpaperDialogFragment })

            // The picture the dialog sets is the page's wallpaper, downloaded (the unlock offer fetches it;
            // that offer stops at its dialog's hidden animation asset).
            runBlocking { downloadImageCoroutine(page) }
            idle()
            // A width of 30 shows the bitmap was decoded from the served PNG.
            assertEquals(30, page.viewModel.bitmap.value!!.width)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aVideoDownloadCutShortLeavesNoFileBehind() {
        // The server promises 1000 bytes and hangs up after 10.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // The header promises 1000 bytes, but only 10 are written before the exchange is
            // closed, so the client sees the stream end early.
            createContext("/v.mp4") { it.sendResponseHeaders(200, 1000); it.responseBody.write(ByteArray(10)); it.close() }
            start()
        }
        try {
            val page = open(arrayListOf(wallpaper(0, "http://localhost/0.png")))
            val dir = page.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
            // The unlock handler downloads into the pictures directory, and runBlocking waits for
            // it to finish.
            runBlocking { HandleUnlockCoroutine(page, "http://127.0.0.1:${server.address.port}/v.mp4", dir.path).invoke(null) }
            assertFalse(page.downloadSucceeded)
            // The check looks for v.mp4, the URL's last path segment, in the target directory.
            assertFalse(File(dir, "v.mp4").exists())
        } finally {
            server.stop(0)
        }
    }
}
