/*
 * Opens the weather detail frame in the fragment container with its mask flag set either way. The
 * test checks that the mask follows the flag and that both the open button and the close image
 * finish the hosting activity. Each call to open replaces the page held in the shared ObjectStore
 * before building a fresh container, so the two cases in one test get separate activities.
 */
package app.ui.batterycharge

import android.os.Bundle
import android.os.Looper
import android.view.View
import app.base.framework.core.page.store.ObjectStore
import app.container.FragmentContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The weather page's frame in the fragment container; its content page's name is hidden. */
@RunWith(RobolectricTestRunner::class)
class WeatherDetailFragmentTest {

    @After
    fun tearDown() {
        ObjectStore.instance = null
    }

    private fun open(mask: Boolean): Pair<WeatherDetailFragment, FragmentContainerActivity> {
        // the argument's key is a hidden string, so the factory's key is "" too
        val page = WeatherDetailFragment.newInstance(Bundle().apply { putBoolean("", mask) })
        ObjectStore.instance = ObjectStore(null).put("Contain:Fragment", page)
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return page to activity
    }

    @Test
    fun showsItsMaskAsAskedAndBothButtonsCloseIt() {
        val (page, activity) = open(true)
        val binding = page.binding as app.databinding.FragmentDetailBinding
        assertEquals(View.VISIBLE, binding.viewMask.visibility)
        // With the mask shown, no child fragment has been added to the frame.
        assertEquals(0, page.childFragmentManager.fragments.size)
        binding.btnOpen.performClick()
        assertTrue(activity.isFinishing)

        // The first container is already finishing. A second open stores the new page and builds a
        // new activity, and tearDown clears the store once, at the end.
        val (other, closing) = open(false)
        val frame = other.binding as app.databinding.FragmentDetailBinding
        assertEquals(View.GONE, frame.viewMask.visibility)
        frame.ivClose.performClick()
        assertTrue(closing.isFinishing)
    }
}
