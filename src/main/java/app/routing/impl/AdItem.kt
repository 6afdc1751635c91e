/*
 * Gives ProviderTask, typed as a Callable of LogSinkProvider, through one shared field.
 */
package app.routing.impl

import app.file.LogSinkProvider
import java.util.concurrent.Callable

/** Holds the default owner of the probe log: the app's log provider. */
object AdItem {
    val owner: Callable<LogSinkProvider> = ProviderTask
}
