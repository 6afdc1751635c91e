package app.core.data.model

/** A state change reported by the SDK: its code and message. */
data class StatusEvent(val code: Int, val message: String)
