/*
 * One shared mutable list with no locking; any module may add paths.
 */
package app.common.config.weather.path.whitelist

/** The weather API paths (segments joined by '/') whose GET requests the weather interceptor signs. */
object WeatherLog {
    @JvmField
    val whitelistPaths: MutableList<String> = mutableListOf()
}
