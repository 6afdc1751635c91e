/*
 * Finds the current process name by reading /proc/<pid>/cmdline, and treats any name containing
 * ':' as a sub-process, e.g. "app:remote" is one and "app" is not.
 */
package app.android

import android.os.Process
import java.io.File
import okio.buffer
import okio.source

object ProcessUtils {
    fun isSubProcess(procName: String): Boolean {
        return procName.indexOf(':') != -1
    }

    fun getProcessName(): String {
            val file = File("/proc/${Process.myPid()}/cmdline")
            val processName = try {
                // Only the first line is read; both the source and its buffer are closed
                // afterwards.
                file.source().use { source ->
                    source.buffer().use { bufferedSource ->
                        bufferedSource.readUtf8Line()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A read failure yields null, which becomes an empty name below.
                null
            }
            // cmdline 以空字符结尾，需要去掉
            return processName?.trim { it.isIdentifierIgnorable() } ?: ""
    }
}
