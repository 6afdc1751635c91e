package app.cache.model

/** The config server's answer, under the name some callers import. */
typealias ApiResponse<T> = app.net.http.ApiResponse<T>
