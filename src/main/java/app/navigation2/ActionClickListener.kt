/*
 * Contract for reporting named events with string parameters and screen names.
 */
package app.navigation2

interface ActionClickListener {
    fun logEvent(name: String, params: Map<String, String>)

    fun logScreen(str: String)
}
