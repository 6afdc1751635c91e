/*
 * Any non-null object counts as valid; its type is never checked.
 */
package app.data.state

/**
 * The state of a capture job: valid once it holds its captured result.
 */
open class CaptureState(val faceCapture: Any?) {

    fun isValid(): Boolean = faceCapture != null
}
