/*
 * As a Runnable, it creates filesDir/directory when that directory is absent. dir stays null until
 * run finishes, and is then set even if mkdirs fails.
 */
package app.file

import android.content.Context
import java.io.File

/** Makes the log directory of this process under the app's files. */
class LogFileSetup(val context: Context, val directory: String, val verbose: Boolean) : Runnable {
    var dir: File? = null
        private set

    override fun run() {
        val target = File(context.filesDir, directory)
        if (!target.exists()) target.mkdirs()
        dir = target
    }
}
