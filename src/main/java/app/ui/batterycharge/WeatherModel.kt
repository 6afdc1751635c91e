/*
 * Holds one MutableLiveData that starts with no value. Observers receive nothing until a result is
 * set or posted.
 */
package app.ui.batterycharge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.weather.model.WeatherResult

/** The charge screen's weather: the latest forecast handed to it (the tree holds no weather request). */
class WeatherModel : ViewModel() {
    val weather = MutableLiveData<WeatherResult>()
}
