/*
 * Shows PopupScenesFragment inside a SafeBCActivity for several scene ids and follows each first
 * page on to the next. Each test either fills a scene from SceneManager with SceneItem data before
 * showing it, or passes PopupArgs with a page index. It then reads the single child fragment and
 * its binding. A click on the page's button, followed by idling the main looper, must replace that
 * child with GuideFragment and take the finger view off its parent. The last test lets the APK
 * clean step run and waits for its files to be deleted.
 */
package com.tz.scenes

import android.os.Bundle
import android.os.Looper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import app.databinding.PopupScenesPreBinding
import app.main.ui.databinding.TourFragmentBinding
import app.onboarding.finger.FingerTourFragment
import app.popup.pre.PopupScenesPreFragment
import app.popup.scenes.model.AppInstallPopupScenes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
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

/** Finger guides: each scene's first page (install tour, removed-app prompt, useless-APK grid) points a finger at its button, which leads on to the prompt and the clean. */
@RunWith(RobolectricTestRunner::class)
class FingerGuideTest {

    @Before
    fun setUp() {
        // Set before any activity is built, because the scenes and fragments are created after it.
        Components.baseAppComponent = Components.BaseAppComponent(RuntimeEnvironment.getApplication(), Any())
    }

    private fun show(args: PopupArgs): Pair<SafeBCActivity, PopupScenesFragment> {
        val activity = Robolectric.buildActivity(SafeBCActivity::class.java).setup().get()
        val popup = PopupScenesFragment().apply {
            arguments = Bundle().apply { putParcelable(PopupScenesFragment.ARG_KEY, args) }
        }
        // commitNow adds the popup synchronously, and idling the looper runs whatever it posted,
        // so the child page exists when show returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, popup).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to popup
    }

    @Test
    fun theInstallTourShowsThePendingAppWithAFingerOnItsButton() {
        val scene = SceneManager.get().findScene(20) as AppInstallPopupScenes
        // The pending item must be set before show. The green ColorDrawable is what the icon check
        // below looks for, and "Tools" is the expected category text.
        scene.pending.set(SceneItem("app", "", "", 0L, ColorDrawable(Color.GREEN), 0L, "Tools"))
        val (_, popup) = show(PopupArgs(20, true, "install"))

        val tour = popup.childFragmentManager.fragments.single() as FingerTourFragment
        val page = tour.binding as TourFragmentBinding
        assertEquals("Tools", page.categoryText.text.toString())
        assertTrue(page.iconImage.drawable is ColorDrawable)
        assertTrue(page.nextButton.hint.isNotEmpty())
        // An identity check: the finger overlay must sit in the page's own finger container.
        assertTrue(tour.fingerOverlay!!.parent === page.fingerContainer)

        page.nextButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(popup.childFragmentManager.fragments.single() is GuideFragment)
        // After the page moves on, the overlay is detached, so no finger stays over the next page.
        assertEquals(null, tour.fingerOverlay!!.parent)
    }

    @Test
    fun theRemovedAppsPromptPointsAtItsButtonThenLeadsOn() {
        val (_, popup) = show(PopupArgs(21, true, "remove").apply { pageIndex = 5 })

        val prompt = popup.childFragmentManager.fragments.single() as PopupScenesPreFragment
        val page = prompt.requireBinding() as PopupScenesPreBinding
        assertTrue(prompt.overlayView!!.parent === page.rootLayout)
        // its word is a hidden token: the button shows its hint
        assertEquals("Clean up", page.confirmButton.hint.toString())

        page.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(popup.childFragmentManager.fragments.single() is GuideFragment)
    }

    @Test
    fun thePowerReminderCheckStopsAtItsBatteryLogsHiddenDatabaseName() {
        val power = SceneManager.get().findScene(23)!!
        // prepare is a suspend function, so runBlocking runs it on the test thread. Its
        // IllegalArgumentException escapes through runBlocking to assertThrows.
        assertThrows(IllegalArgumentException::class.java) { runBlocking { power.prepare(null) } }
        assertFalse(power.isAvailable(null))
    }

    @Test
    fun theApkGuideListsTheFoundApksAndTheCleanDeletesThem() {
        val scene = SceneManager.get().findScene(18) as ApkUselessPopupScenes
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "apks").apply { mkdirs() }
        // Creates three files of 100, 200 and 300 bytes, so each listed item has a distinct length
        // read from its file.
        val apks = (1..3).map { File(dir, "a$it.apk").apply { writeBytes(ByteArray(100 * it)) } }
        // Each item carries the file's path, which is the only link from a list item to a file on
        // disk, and its length.
        scene.taskData.set(apks.map { SceneItem(it.name, "", it.path, 0L, null, it.length(), it.name) })
        val (activity, popup) = show(PopupArgs(18, true, "apk"))

        val guide = popup.childFragmentManager.fragments.single() as FingerprintFragment
        assertEquals(3, guide.binding.recyclerView.adapter!!.itemCount)
        // the button's text is a hidden string: its hint gives it a word
        assertEquals("", guide.binding.confirmButton.text.toString())
        assertTrue(guide.binding.confirmButton.hint.isNotEmpty())
        val fingerLayer = activity.findViewById<ViewGroup>(R.id.scenes_apk_finger)
        // The finger view is placed in the activity's scenes_apk_finger layer, outside the
        // fragment's own views.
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
        // The clean finishes off the main thread. After idling the looper, the test polls
        // getApkList up to 100 times, 20 ms apart, which is about two seconds in all, and stops
        // sleeping once the list is null.
        repeat(100) { if (scene.getApkList() != null) Thread.sleep(20) }
        assertTrue(apks.none { it.exists() })
        // A null list after the clean shows that the scene dropped its data as well as the files.
        assertEquals(null, scene.getApkList())
    }
}
