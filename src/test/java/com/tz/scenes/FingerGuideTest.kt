package com.tz.scenes

import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.android.Components
import app.fingerprint.ui.FingerprintFragment
import app.lex.token.SceneItem
import app.popup.args.PopupArgs
import app.popup.scenes.model.ApkUselessPopupScenes
import app.scenes.core.impl.ui.popup.page.guide.GuideFragment
import app.scenes.core.impl.ui.popup.scene.SceneManager
import com.tz.scenes.impl.ui.popup.ui.PopupScenesFragment
import net.rmkandroidrza.dwuctsalgebra.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scenes.ui.container.SafeBCActivity

/** Finger guide: the useless-APK scene opens with its guide page (APK grid, finger on the button); its button leads on. */
@RunWith(RobolectricTestRunner::class)
class FingerGuideTest {

    @Before
    fun setUp() {
        Components.baseAppComponent = Components.BaseAppComponent(RuntimeEnvironment.getApplication(), Any())
    }

    @Test
    fun theApkGuideShowsTheFoundApksWithAFingerOnItsButton() {
        val scene = SceneManager.get().findScene(18) as ApkUselessPopupScenes
        scene.taskData.set((1..5).map { SceneItem("a$it", "", "/none/a$it.apk", 0L, null, 1L, "apk $it") })
        val activity = Robolectric.buildActivity(SafeBCActivity::class.java).setup().get()
        val popup = PopupScenesFragment().apply {
            arguments = Bundle().apply { putParcelable(PopupScenesFragment.ARG_KEY, PopupArgs(18, true, "apk")) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, popup).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val guide = popup.childFragmentManager.fragments.single() as FingerprintFragment
        assertEquals(4, guide.binding.recyclerView.adapter!!.itemCount)
        val fingerLayer = activity.findViewById<ViewGroup>(R.id.scenes_apk_finger)
        assertTrue(guide.fingerprintTask != null && guide.fingerprintTask!!.parent === fingerLayer)

        guide.binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(popup.childFragmentManager.fragments.single() is GuideFragment)
        assertTrue(guide.fingerprintTask!!.parent == null)
    }
}
