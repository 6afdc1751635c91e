/*
 * Declares only the calls; each implementation decides where events and screen names go.
 */
package app.navigation2

/** A sink for analytics events and screen views. */
interface Logger {
    fun logEvent(event: String, params: Map<String, String>)

    fun logScreen(screenName: String)
}
