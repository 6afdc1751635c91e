/*
 * Fills the weather section of BatteryChargeScreenFragment when a WeatherResult arrives. It takes
 * the first daily entry, shows the weather layout, picks an icon from the condition name and
 * writes a min-to-max temperature range.
 */
package app.ui.batterycharge

import OOO0OO.oOoo0oo0.o0oo00o_2
import androidx.lifecycle.Observer
import app.weather.model.WeatherResult
import net.rmkandroidrza.dwuctsalgebra.R
import android.view.View
import app.databinding.WeatherBinding

class WeatherObserver<T>(
  val fragment: BatteryChargeScreenFragment,
) : Observer<T> {

  override fun onChanged(t: T) {
    // Throws if the value is not a WeatherResult, if dailyList is null, or if the list is empty,
    // since index zero is read without a check.
    val data = (t as WeatherResult).dailyList!!
    val realTimeWeather = data[0]

    // Requires the fragment's binding to be a WeatherBinding.
    val weatherText = (fragment.getBinding() as WeatherBinding).layoutWeather
    weatherText.visibility = View.VISIBLE

    val weatherType = realTimeWeather.condition().toString()

    // Day and night variants share one icon, so CLEAR_NIGHT uses the clear icon. An empty name
    // gets the extra icon, and any unlisted name falls back to clear.
    val weatherRes = when (weatherType) {
      "CLEAR_DAY" -> R.drawable.ic_weather_clear
      "STORM_RAIN" -> R.drawable.ic_weather_storm_rain
      "LIGHT_HAZE" -> R.drawable.ic_weather_light_haze
      "MODERATE_RAIN" -> R.drawable.ic_weather_moderate_rain
      "MODERATE_SNOW" -> R.drawable.ic_weather_moderate_snow
      "CLEAR_NIGHT" -> R.drawable.ic_weather_clear
      "HEAVY_RAIN" -> R.drawable.ic_weather_heavy_rain
      "LIGHT_RAIN" -> R.drawable.ic_weather_light_rain
      "STORM_SNOW" -> R.drawable.ic_weather_storm_snow
      "PARTLY_CLOUDY_DAY" -> R.drawable.ic_weather_partly_cloudy
      "HEAVY_SNOW" -> R.drawable.ic_weather_heavy_snow
      "MODERATE_HAZE" -> R.drawable.ic_weather_moderate_haze
      "PARTLY_CLOUDY_NIGHT" -> R.drawable.ic_weather_partly_cloudy
      "DUST" -> R.drawable.ic_weather_dust
      "LIGHT_SNOW" -> R.drawable.ic_weather_light_snow
      "HEAVY_HAZE" -> R.drawable.ic_weather_heavy_haze
      "CLOUDY" -> R.drawable.ic_weather_cloudy
      "SAND" -> R.drawable.ic_weather_sand
      "WIND" -> R.drawable.ic_weather_wind
      "" -> R.drawable.ic_weather_extra
      else -> R.drawable.ic_weather_clear
    }

    val temperatureText = (fragment.getBinding() as WeatherBinding).tvTemperature
    // For a minimum of 18 and a maximum of 25, this gives 18~25 followed by the string from
    // ooOO00o0.
    temperatureText.text = "${realTimeWeather.minTemperature()}~${realTimeWeather.maxTemperature()}${o0oo00o_2.ooOO00o0(byteArrayOf(), 2)}"

    (fragment.getBinding() as WeatherBinding).ivWeather.setImageResource(weatherRes)
  }
}
