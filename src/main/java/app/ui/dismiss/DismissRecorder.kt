package app.ui.dismiss

/**
 * The record of a dismissed screen; the dismiss handlers touch it as they run.
 */
object DismissRecorder
