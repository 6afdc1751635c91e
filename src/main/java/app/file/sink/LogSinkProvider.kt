package app.file.sink

/** A tagged log of [app.file.Logger], as some callers name it. */
typealias LogSinkProvider = app.file.Logger.LogSinkProvider
