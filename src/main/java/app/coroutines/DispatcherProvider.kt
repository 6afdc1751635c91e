/*
 * Maps scene work to two shared dispatchers: blocking I/O goes to Dispatchers.IO and view updates
 * go to Dispatchers.Main.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the scenes run their work on. */
object DispatcherProvider {
    val background: CoroutineDispatcher get() = Dispatchers.IO
    val main: CoroutineDispatcher get() = Dispatchers.Main
}
