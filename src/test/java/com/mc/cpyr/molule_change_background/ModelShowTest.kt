/*
 * Opens the model picture fragment in the container with three models passed as arguments. It
 * checks that the pager holds one page per model, that the title follows the current page, and
 * that the back button finishes the activity.
 */
package com.mc.cpyr.molule_change_background

import android.os.Bundle
import android.os.Looper
import app.ad.status.databinding.FragmentModelShowBinding
import app.base.framework.core.page.store.ObjectStore
import app.container.FragmentContainerActivity
import app.guide.model.ItemInfo
import com.mc.cpyr.molule_change_background.view.fragment.ModelShowFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The model pictures page, in the fragment container: one page per picture, the title following the page. */
@RunWith(RobolectricTestRunner::class)
class ModelShowTest {

    /**
     * Each model's title is "model n", which the title text is expected to show for page n - 1.
     */
    private fun model(n: Int) = ItemInfo("t$n", "s$n", "file:///model$n.png", "model $n", "", "", 3, 4)

    @Test
    fun picturesArePagedAndBackEndsThePage() {
        // The hidden extra keys are all "": the list is the value they leave.
        val models = arrayListOf(model(1), model(2), model(3))
        val extras = Bundle().apply { putParcelableArrayList("", models) }
        val page = ModelShowFragment().apply { arguments = extras }
        ObjectStore.instance = ObjectStore(null).put("Contain:Fragment", page)
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val binding = page.binding as FragmentModelShowBinding
        assertEquals(3, binding.viewPager.adapter!!.itemCount)
        assertEquals("model 1", binding.titleText.text)
        // Jumping without animation lets the title update as soon as the looper is idled.
        binding.viewPager.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("model 3", binding.titleText.text)

        // The back button must finish the container activity itself.
        binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
