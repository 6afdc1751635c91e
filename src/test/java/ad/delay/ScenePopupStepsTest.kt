/*
 * Runs showTask over real scenes from SceneManager in a Robolectric application. setUp installs a
 * base app component over the test application before any scene work and gives the view model
 * popup args whose first value is 5, the number the first test finds its scene by. Scene 5 ends
 * with three steps in status 3 and a count of 2 after real pauses; scene 25 has no steps and still
 * reports success.
 */
package ad.delay

import app.android.Components
import app.catalog.model.Action
import app.catalog.model.CodedValue
import app.popup.args.PopupArgs
import app.scenes.core.impl.ui.popup.scene.SceneManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Scene popups, cleaning steps: a scene's steps run in order and the popup then waits for its ad. */
@RunWith(RobolectricTestRunner::class)
class ScenePopupStepsTest {
    private val viewModel = PopupScenesViewModel()

    @Before
    fun setUp() {
        Components.baseAppComponent = Components.BaseAppComponent(RuntimeEnvironment.getApplication(), Any())
        viewModel.args = PopupArgs(5, true, "ram")
    }

    @Test
    fun theRamSceneRunsItsThreeStepsAndShowsWhatItCleared() {
        val scene = SceneManager.get().findScene(5)!!
        viewModel.scene = scene
        // The ad result is published before the task runs, so it is already there when the popup
        // waits for its ad.
        viewModel.adLoaded.onNext(CodedValue(0, "", true))
        var finished: Boolean? = null
        val started = System.currentTimeMillis()
        // runBlocking holds the test thread until showTask is done, so finished is set by the next
        // line.
        runBlocking { showTask(viewModel, Action { finished = it }) }

        assertEquals(true, finished)
        val steps = viewModel.items.value!!
        assertEquals(3, steps.size)
        assertTrue(steps.all { it.status == 3 })
        assertEquals(2, viewModel.count.value)
        // the cleaner could not reach the activity manager (its name is hidden): it reports 3 apps
        assertEquals("3", scene.token.separator.toString())
        // At least 2100 ms of wall time pass, so the task's pauses really run rather than being
        // skipped.
        assertTrue(System.currentTimeMillis() - started >= 2100)
    }

    @Test
    fun aSceneWithoutStepsFinishesAfterItsPause() {
        val scene = SceneManager.get().findScene(25)!!
        viewModel.scene = scene
        assertNull(viewModel.getScenes().value)
        var finished: Boolean? = null
        runBlocking { showTask(viewModel, Action { finished = it }) }
        assertEquals(true, finished)
        // This scene publishes no step list at all, not an empty one, yet still reports true.
        assertNull(viewModel.items.value)
    }
}
