/*
 * Holds one process-wide read-write lock, a replaceable flush task, and a factory that returns
 * Logger.tag sinks by name.
 */
package app.base.kit.core.file.log

import app.file.Logger
import app.file.Logger.LogSinkProvider
import java.util.concurrent.locks.ReentrantReadWriteLock

/** The xlog file logger: its lock (held while the log files are copied or closed), its flush task and tagged loggers. */
object VLog {
    /**
     * Only callers take this lock; nothing in this object locks it.
     */
    @JvmField
    val IMPL_LOCK = ReentrantReadWriteLock()

    /** Run after the log files were dumped. */
    @JvmStatic
    var flushTask: Runnable? = null

    @JvmStatic
    fun getLogger(name: String): LogSinkProvider = Logger.tag(name)
}
