package app.config3

/** Argument keys of the flow pages. */
object Constants {
    /** The flow path a routed flow page gets. */
    const val text = "flowPath"
}
