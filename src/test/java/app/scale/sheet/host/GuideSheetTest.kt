/*
 * Robolectric tests for the guide sheet and the guide panel that BottomSheetHost shows anchored to
 * a speed button. setUpPage must run first: it builds a bare FragmentActivity with a 120×60
 * TextView whose click creates a SpeedFragment and shows it through DialogHelper. Each test then
 * invokes ShowSheetAction or ShowPanelAction and calls sheetShown, which advances the main looper
 * until host.sheet is up. latestSheetContent reaches the sheet's views through the last popup
 * window the application shadow recorded. The tests check that a tap on the sheet or panel opens
 * the speed sheet and how each one closes.
 */
package app.scale.sheet.host

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.reward.dialog.DialogHelper
import app.scale.sheet.SpeedFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The guide sheets anchored at a page's speed button. The page that holds the button is
 * not in the tree, so the test gives the button, opening the speed sheet as the sheets expect.
 */
@RunWith(RobolectricTestRunner::class)
class GuideSheetTest {

    private lateinit var activity: FragmentActivity
    private lateinit var speedButton: TextView
    private lateinit var host: BottomSheetHost
    /**
     * Stays null until the button is clicked. The tests use speed!! only after tapping the sheet,
     * so a null here means the tap never reached the button.
     */
    private var speed: SpeedFragment? = null

    private fun setUpPage() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        speedButton = TextView(activity).apply { text = "speed" }
        activity.setContentView(FrameLayout(activity).apply { addView(speedButton, FrameLayout.LayoutParams(120, 60)) })
        speedButton.setOnClickListener {
            speed = SpeedFragment()
            DialogHelper(activity).showDialog(speed!!, activity.supportFragmentManager, "speed") { }
        }
        // The host is the activity-scoped ViewModel, the same instance that is passed to
        // ShowSheetAction and ShowPanelAction.
        host = ViewModelProvider(activity).get(BottomSheetHost::class.java)
        // Drains posted work, such as the first layout, so the button is laid out before any test
        // starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the page until the guide's sheet is up (the guide waits for the button's size). */
    private fun sheetShown(): app.widget.popup.sheet.BottomSheet {
        // Runs up to 300 steps of 10 ms, giving the guide about 3 s of simulated time to show. If
        // the sheet is still down, host.sheet!! either throws or returns a sheet that is not
        // showing, and the caller's isShowing check fails.
        for (i in 0 until 300) {
            if (host.sheet?.isShowing == true) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        return host.sheet!!
    }

    /**
     * This is the most recently shown PopupWindow, so it is the sheet just opened only if nothing
     * else popped up after it.
     */
    private fun latestSheetContent(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    @Test
    fun theSheetWaitsForTheButtonAndATapOnItOpensTheSpeedSheet() {
        setUpPage()
        assertTrue(ShowSheetAction(host, speedButton, activity).invoke())
        assertTrue(sheetShown().isShowing)

        // The tap on the sheet's content has to reach the button's click listener, which assigns
        // speed. Idling then runs the fragment transaction, so isAdded turns true.
        latestSheetContent().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(speed!!.isAdded)
    }

    @Test
    fun theSheetClosesItselfAfterFiveSeconds() {
        setUpPage()
        ShowSheetAction(host, speedButton, activity).invoke()
        val sheet = sheetShown()
        // At 4900 ms the sheet must still be up, and 300 ms later (5200 ms in all) it must be
        // gone, which brackets the five-second close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900))
        assertTrue(sheet.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(sheet.isShowing)
    }

    @Test
    fun thePanelsButtonClosesItAndATapOnItOpensTheSpeedSheet() {
        setUpPage()
        assertTrue(ShowPanelAction(host, speedButton, activity).invoke())
        val panel = sheetShown()
        assertTrue(panel.isShowing)
        // The panel's root is a ViewGroup with exactly two children.
        val content = latestSheetContent() as android.view.ViewGroup
        // its image and its button
        assertEquals(2, content.childCount)

        content.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(speed!!.isAdded)
        // Unlike the sheet's timeout, a tap on the panel body opens the speed sheet but leaves the
        // panel showing.
        assertTrue(panel.isShowing)

        // The close control sits inside the second child and is found by its id in the app's R
        // class. Clicking it and draining the looper hides the panel.
        val button = content.getChildAt(1).findViewById<View>(net.rmkandroidrza.dwuctsalgebra.R.id.button_image)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(panel.isShowing)
    }
}
