/*
 * Runs the block, printing and then swallowing any Throwable it throws.
 */
package app.network

suspend fun ScopeLaunch(scope: suspend () -> Unit) {
    try {
        scope.invoke()
    } catch (ex: Throwable) {
        ex.printStackTrace()
    }
}
