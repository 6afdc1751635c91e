package com.tz.scenes

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import ad.delay.PopupScenesViewModel
import androidx.lifecycle.ViewModelProvider
import app.android.Components
import app.popup.args.PopupArgs
import app.scenes.core.impl.ui.popup.scene.SceneManager
import com.tz.scenes.impl.ui.popup.ui.PopupScenesFragment
import java.time.Duration
import net.rmkandroidrza.dwuctsalgebra.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.reward.dialog.RewardAdDialogTest
import oo000.oO0ooooo.oO0ooooo.oO0ooooo.oO0ooooo.ooOoo0oo.oo00OooO.fragment.PopupScenesResultFragment
import scenes.ui.container.SafeBCActivity

/** Scene popup in its container: the ad steps pass without ads, the cleaning page runs the scene's steps, hands on to the result page, then the popup closes. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.airbnb.lottie"], shadows = [RewardAdDialogTest.HiddenAssetLottie::class])
class PopupScenesFragmentTest {

    @Before
    fun setUp() {
        Components.baseAppComponent = Components.BaseAppComponent(RuntimeEnvironment.getApplication(), Any())
    }

    private fun show(args: PopupArgs): SafeBCActivity {
        val activity = Robolectric.buildActivity(SafeBCActivity::class.java).setup().get()
        val fragment = PopupScenesFragment().apply {
            arguments = Bundle().apply { putParcelable(PopupScenesFragment.ARG_KEY, args) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theRamSceneCleansInThePopupShowsItsResultAndThenCloses() {
        val activity = show(PopupArgs(5, true, "ram").apply { stepAdName1 = "first"; pageIndex = 2 })
        val viewModel = ViewModelProvider(activity).get(PopupScenesViewModel::class.java)
        assertEquals(SceneManager.get().findScene(5), viewModel.scene)
        // the cleaning page is up while the steps run
        val layer = activity.findViewById<View>(R.id.scenes_popup_layer)
        assertEquals(View.VISIBLE, layer.visibility)
        assertTrue(activity.findViewById<TextView>(R.id.scenes_content_step) != null)
        assertFalse(activity.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(viewModel.items.value!!.all { it.status == 3 })
        // the result page stays its configured seconds
        val popup = activity.supportFragmentManager.fragments.single() as PopupScenesFragment
        assertTrue(popup.childFragmentManager.fragments.single() is PopupScenesResultFragment)
        assertFalse(activity.isFinishing)
        assertTrue(activity.findViewById<View>(R.id.scenes_popup_icon).visibility == View.VISIBLE)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(4, viewModel.step)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theQqAndWechatCleanScenesStopAtTheirHiddenTextColoursAndTheirPopupCloses() {
        assertTrue(SceneManager.get().findScene(5) != null)
        assertTrue(listOf(19, 11).all { SceneManager.get().findScene(it) == null })
        assertTrue(show(PopupArgs(19, true, "qq")).isFinishing)
    }

    @Test
    fun closedPopupsRefreshTheScenesAtMostOnceInFiveMinutes() {
        val manager = SceneManager.get()
        manager.refreshTime = 0L
        val close = { activity: SafeBCActivity ->
            activity.supportFragmentManager.beginTransaction().remove(activity.supportFragmentManager.fragments.single()).commitNow()
        }
        close(show(PopupArgs(999, true, "none")))
        val job = manager.refreshJob
        assertTrue(job != null)
        close(show(PopupArgs(999, true, "none")))
        assertSame(job, manager.refreshJob)
    }

    @Test
    fun anUnknownSceneClosesTheContainer() {
        val activity = show(PopupArgs(999, true, "none"))
        assertTrue(activity.isFinishing)
    }
}
