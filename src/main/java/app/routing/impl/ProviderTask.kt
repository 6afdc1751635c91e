/*
 * Singleton Callable that returns the current Logger.provider each time it is called.
 */
package app.routing.impl

import app.file.Logger
import java.util.concurrent.Callable

object ProviderTask : Callable<Logger.LogSinkProvider> {
        override fun call(): Logger.LogSinkProvider {
            return Logger.provider
        }
    }
