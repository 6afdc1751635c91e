package app.settings

/** The log settings, as some callers name them. */
typealias LogSettings = app.logging.LogSettings
