/*
 * Receives each log line: priority, tag, message and an optional throwable.
 */
package app.logging2

interface Logger {
    fun log(priority: Int, tag: String, message: String, throwable: Throwable?)
}
