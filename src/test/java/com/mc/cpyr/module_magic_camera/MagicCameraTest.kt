package com.mc.cpyr.module_magic_camera

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.framework.core.page.store.ObjectStore
import app.base.ui.ShowLoading
import app.base.ui.ShowToast
import app.camera.facetype.FaceTypeManager
import app.container.FragmentContainerActivity
import app.magic.listener.GridFragment
import app.net.http.ModelItem
import app.net.http.ModelListResponse
import com.airbnb.lottie.LottieAnimationView
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.module_magic_camera.databinding.MagicCameraBinding
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment
import net.rmkandroidrza.dwuctsalgebra.R
import oo000.oo00OooO.oO0ooooo.oooOOOO.cameraresult.ChangeBgMainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView

/** The magic camera home, its effect cards and its category pages, in the routed-fragment container. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.airbnb.lottie"], shadows = [MagicCameraTest.HiddenAssetLottie::class])
class MagicCameraTest {

    /** The cards' animations are assets with hidden names, so no asset answers them: their load is left out. */
    @Implements(LottieAnimationView::class)
    class HiddenAssetLottie : ShadowView() {
        @Implementation
        protected fun setAnimation(assetName: String?) {
        }
    }

    /** The home page draws its own title bar, so its host shows no window action bar, as the home screen's theme gives. */
    private val pageTheme = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) = activity.setTheme(R.style.AppTheme_Page)
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    @After
    fun tearDown() {
        ObjectStore.instance = null
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(pageTheme)
    }

    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    private fun open(page: MagicCameraFragment): FragmentContainerActivity {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(pageTheme)
        ObjectStore.instance = ObjectStore(null).put("Contain:Fragment", page)
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java).setup().get()
        idle()
        return activity
    }

    @Test
    fun anEffectCardChoosesItsFaceTypeOncePerSecond() {
        val page = MagicCameraFragment()
        open(page)
        val binding = page.getBinding() as MagicCameraBinding
        val cards = binding.included.recyclerView
        cards.measure(1080, 1920)
        cards.layout(0, 0, 1080, 1920)
        assertEquals(4, cards.adapter!!.itemCount)
        assertEquals(listOf("Menu", "Home", "Games", "Play"),
            listOf(binding.included.ivLeft, binding.included.tvLeft, binding.included.ivRight, binding.h5Layout.ivH5).map { it.text.toString() })

        FaceTypeManager.type = FaceType.AGE_CHANGE
        cards.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(FaceType.CARTOON, FaceTypeManager.type)
        // a second tap within a second is taken as the same tap
        cards.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(FaceType.CARTOON, FaceTypeManager.type)
    }

    private val pictures = ModelListResponse(listOf(
        ModelItem("2", "2", "b1", "Beach", "https://example.invalid/b1.jpg", null, "5", "1"),
        ModelItem("1", "1", "c1", "City", "https://example.invalid/c1.jpg", null, "7", "2"),
        ModelItem("1", "2", "b2", "Beach", "https://example.invalid/b2.jpg", null, "3", "4")
    ))

    @Test
    fun thePicturesListGivesOneTabACategoryInItsOrder() {
        val page = MagicCameraFragment()
        val activity = open(page)
        val models = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(ChangeBgMainViewModel::class.java)
        // the server behind the list is a hidden host, so the list comes as it would come from it;
        // the tabs' colours are hidden strings too, so styling the first tab stops the page there
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            models.backgrounds.value = pictures
            shadowOf(Looper.getMainLooper()).idle()
        }
        val binding = page.getBinding() as MagicCameraBinding
        assertEquals(listOf("City", "Beach"), (0 until binding.tabLayout.tabCount).map {
            (binding.tabLayout.getTabAt(it)!!.customView!!.tag as TextView).text.toString()
        })
    }

    @Test
    fun aFailedLoadHidesTheSpinnerAndShowsItsMessage() {
        val page = MagicCameraFragment()
        open(page)
        page.faceViewModel.uiState.value = ShowLoading
        page.faceViewModel.uiState.value = ShowToast("offline")
        val binding = page.getBinding() as MagicCameraBinding
        assertEquals(View.GONE, binding.progressBar.visibility)
        assertEquals(View.GONE, binding.tvLoading.visibility)
        assertEquals("offline", ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aCategoryPageListsItsPicturesInTheirOrder() {
        val grid = GridFragment.getInstance("Beach", 1)
        ObjectStore.instance = ObjectStore(null).put("Contain:Fragment", grid)
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java).setup().get()
        ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(ChangeBgMainViewModel::class.java).backgrounds.value = pictures
        idle()
        assertEquals(listOf("b2", "b1"), grid.requireViewModel().groupedItems.value!!.map { it.thumbnailPath })
        // two to a row, 15dp margins: (1080px - 90px) / 2
        assertEquals(495, grid.requireViewModel().groupedItems.value!![0].width)
        assertEquals(2, grid.requireView().findViewById<RecyclerView>(R.id.magic_grid_list).adapter!!.itemCount)
    }
}
