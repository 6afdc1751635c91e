/*
 * Ignores its input and returns a Boolean that is true if any of three StatsReporter checks
 * passes; a region match also reports a second event with value 1.
 */
package app.startup6

import android.app.Application
import app.bootstrap.StatsReporter
import io.reactivex.rxjava3.functions.Function

class StartupCheck<T, R>(private val application: Application) : Function<Any?, Any?> {
    override fun apply(o: Any?): Any? {
        val configEnabled = StatsReporter.isConfigEnabled()
        // Skipped when config is enabled, since the result is already true.
        val eligible = if (!configEnabled) StatsReporter.isEligible(application) else false
        val regionMatch = StatsReporter.isRegionMatch()
        if (regionMatch) StatsReporter.reportSecondEvent(1)
        return eligible || configEnabled || regionMatch
    }
}
