/*
 * Immutable option set where scope and primaryProvider must be given, while flags default to false
 * and the two providers to fixed instances.
 */
package app.routing.impl

import app.file.LogSinkProvider
import java.util.concurrent.Callable

data class ProbeOptions(
    val enabled: Boolean = false,
    val scope: CpuResponse,
    val primaryProvider: Callable<Class<*>>,
    val fallbackProvider: Callable<LogSinkProvider> = AdItem.owner,
    val tracing: Boolean = false,
    val debug: Boolean = false,
    val labelProvider: Callable<String> = NameTask
)
