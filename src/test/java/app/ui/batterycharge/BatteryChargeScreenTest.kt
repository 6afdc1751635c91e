/*
 * Drives the battery charge page inside the fragment container activity under Robolectric. The
 * page is handed to the container through the shared ObjectStore, the container is built, and the
 * paused main looper is drained so the page's views and observers are live. The tests then push
 * weather values into the page's model, click the settings image and the sheet's button, and
 * answer the confirm dialog. Each test checks the views and whether the activity finishes, and the
 * store singleton is cleared afterwards so no page carries into the next test.
 */
package app.ui.batterycharge

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.base.framework.core.page.store.ObjectStore
import app.container.FragmentContainerActivity
import app.weather.model.WeatherResult
import app.weather.model.WeatherResult.DailyWeather
import net.rmkandroidrza.dwuctsalgebra.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The battery charge screen in the fragment container: its weather and its turn-off sheet. */
@RunWith(RobolectricTestRunner::class)
class BatteryChargeScreenTest {

    @After
    fun tearDown() {
        // Without this reset the next test's container could find this test's page still in the
        // singleton.
        ObjectStore.instance = null
    }

    private fun open(page: androidx.fragment.app.Fragment): FragmentContainerActivity {
        // The page must be in the store before the container is built, because the container finds
        // its page there. The looper is then idled so work posted during creation runs before the
        // caller touches the binding.
        ObjectStore.instance = ObjectStore(null).put("Contain:Fragment", page)
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Compares pictures by the resource id Robolectric records when a drawable is created, so
     * assertions name the expected drawable resource rather than comparing bitmaps.
     */
    private fun drawableOf(view: android.widget.ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun showsTodaysWeatherAndTurnsOffThroughItsSettingsSheet() {
        val page = BatteryChargeScreenFragment.newInstance()
        val activity = open(page)
        val binding = page.binding
        // Until the model holds a result, the weather block stays hidden.
        assertEquals(View.GONE, binding.layoutWeather.visibility)

        // Only the first day feeds the view. Its 12 and 19 give the asserted range, and the second
        // day's 10 and 15 appear nowhere. Idling runs the LiveData observers before the checks.
        page.weatherModel.weather.value = WeatherResult(listOf(DailyWeather("LIGHT_RAIN", 12, 19), DailyWeather("CLOUDY", 10, 15)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.layoutWeather.visibility)
        assertEquals(R.drawable.ic_weather_light_rain, drawableOf(binding.ivWeather))
        // the degree sign after the range is a hidden string
        assertEquals("12~19", binding.tvTemperature.text.toString())

        // the settings image pops the sheet up and stays off until it goes
        binding.ivSettings.performClick()
        // The sheet is a PopupWindow, so it is found through the application shadow's latest popup
        // rather than through the fragment manager.
        val sheet = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(sheet.isShowing)
        assertFalse(binding.ivSettings.isEnabled)

        // its button (its word is a hidden string) asks first; OK closes the screen
        sheet.contentView.findViewById<TextView>(R.id.kgh).performClick()
        assertFalse(sheet.isShowing)
        // Closing the sheet leaves an AlertDialog up. The activity finishes only after its
        // positive button is clicked, and the looper is idled so the finish request runs.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun weatherCodesPickTheirArtAndCancellingKeepsTheScreen() {
        val page = BatteryChargeScreenFragment.newInstance()
        val activity = open(page)
        val binding = page.binding
        // a hidden code shows the extra art, an unknown one the clear sky
        page.weatherModel.weather.value = WeatherResult(listOf(DailyWeather("", -3, 2)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.drawable.ic_weather_extra, drawableOf(binding.ivWeather))
        // Each new value replaces the last, so the image always follows the latest result.
        page.weatherModel.weather.value = WeatherResult(listOf(DailyWeather("HAIL", 1, 4)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.drawable.ic_weather_clear, drawableOf(binding.ivWeather))

        binding.ivSettings.performClick()
        val sheet = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        sheet.contentView.findViewById<TextView>(R.id.kgh).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // idleFor advances the paused looper's clock by 300 ms and runs every task delayed up to
        // then. Only after that does the test check that cancel leaves the activity open.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertFalse(activity.isFinishing)
        // the sheet gone, its settings image is on again
        assertTrue(binding.ivSettings.isEnabled)
    }
}
