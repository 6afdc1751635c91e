package app.file

/** The download receiver's log, a tagged log of [Logger]. */
typealias DownloadStore = Logger.LogSinkProvider
