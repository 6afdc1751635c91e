package app.timing.work

/** Keys of the settings that the debug console switches. */
object TimeKeys {
    /** The console's log switch, kept in the log settings. */
    const val flagKey = "console_log_flag"
}
