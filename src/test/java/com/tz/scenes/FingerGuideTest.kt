package com.tz.scenes

import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import java.io.File
import java.time.Duration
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

/** Finger guide: the useless-APK scene opens with its guide page (APK grid, finger on the button); its button leads on to the prompt, whose button starts the clean. */
@RunWith(RobolectricTestRunner::class)
class FingerGuideTest {

    @Before
    fun setUp() {
        Components.baseAppComponent = Components.BaseAppComponent(RuntimeEnvironment.getApplication(), Any())
    }

    @Test
    fun theApkGuideListsTheFoundApksAndTheCleanDeletesThem() {
        val scene = SceneManager.get().findScene(18) as ApkUselessPopupScenes
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "apks").apply { mkdirs() }
        val apks = (1..3).map { File(dir, "a$it.apk").apply { writeBytes(ByteArray(100 * it)) } }
        scene.taskData.set(apks.map { SceneItem(it.name, "", it.path, 0L, null, it.length(), it.name) })
        val activity = Robolectric.buildActivity(SafeBCActivity::class.java).setup().get()
        val popup = PopupScenesFragment().apply {
            arguments = Bundle().apply { putParcelable(PopupScenesFragment.ARG_KEY, PopupArgs(18, true, "apk")) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, popup).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val guide = popup.childFragmentManager.fragments.single() as FingerprintFragment
        assertEquals(3, guide.binding.recyclerView.adapter!!.itemCount)
        // the button's text is a hidden string: its hint gives it a word
        assertEquals("", guide.binding.confirmButton.text.toString())
        assertTrue(guide.binding.confirmButton.hint.isNotEmpty())
        val fingerLayer = activity.findViewById<ViewGroup>(R.id.scenes_apk_finger)
        assertTrue(guide.fingerprintTask != null && guide.fingerprintTask!!.parent === fingerLayer)

        guide.binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(popup.childFragmentManager.fragments.single() is GuideFragment)
        assertTrue(guide.fingerprintTask!!.parent == null)
        val start = activity.findViewById<Button>(R.id.scenes_guide_button)
        assertTrue(start.hint.isNotEmpty())

        start.performClick()
        // the clean step (on a worker) deletes the listed files, then stops at the freed-size text's hidden colour
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        repeat(100) { if (scene.getApkList() != null) Thread.sleep(20) }
        assertTrue(apks.none { it.exists() })
        assertEquals(null, scene.getApkList())
    }
}
