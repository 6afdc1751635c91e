/*
 * Holds a forecast as a nullable list of daily entries, each exposing its condition code and
 * temperature range through accessor methods.
 */
package app.weather.model

/** A weather forecast: one entry a day, today first. */
class WeatherResult(val dailyList: List<DailyWeather>?) {

    /** A day's weather: its condition code (CLEAR_DAY, LIGHT_RAIN…) and lowest and highest temperature. */
    class DailyWeather(private val condition: String, private val min: Int, private val max: Int) {
        fun condition(): String = condition

        fun minTemperature(): Int = min

        fun maxTemperature(): Int = max
    }
}
