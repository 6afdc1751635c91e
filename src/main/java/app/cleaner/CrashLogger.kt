/*
 * Installs a process-wide handler for uncaught throwables. On a crash it appends a report with
 * device and app details plus the stack trace to a file named from the current time, passes the
 * throwable to ErrorReporter, forwards it to the earlier default handler and then kills the
 * process. install() must run before any of this can happen, because it stores the earlier default
 * in previousHandler for CrashHandler to forward to.
 */
package app.cleaner

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Process
import app.android.Components
import app.file.Logger
import app.reporting.ErrorReporter
import app.util.codec.BuilderStringDecoder
import app.util.codec.decryptBase64
import codec.strings.StringDecoder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Выбрасываемые ошибки буду логировать тут и закрывать приложение
 */
object CrashLogger {
    /**
     * Guards install() so that a second call cannot capture CrashHandler itself as
     * previousHandler, which would make the handler forward to itself endlessly.
     */
    @JvmField
    var installed = false
    /**
     * This is the default handler captured by install(). It is null when none was set, and then
     * forwarding is skipped.
     */
    @JvmField
    var previousHandler: Thread.UncaughtExceptionHandler? = null

    fun install() {
        if(installed) return
        installed = true
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler)
    }

    object CrashHandler : Thread.UncaughtExceptionHandler {
        /**
         * The order is file log, then report, then forwarding. If writing or forwarding throws an
         * Exception, it is only printed, and the kill below still runs.
         */
        override fun uncaughtException(t: Thread, e: Throwable) {
            try {
                CrashLogger.writeCrashLog(t, e)

                //может крашнутся при логировании самого крашса
                try {
                    // The nested try lets a failing report still reach previousHandler.
                    ErrorReporter.reportException(e, StringDecoder.decodeString(byteArrayOf(), 76))
                } catch (ignored : Exception) { }

                previousHandler?.uncaughtException(t, e)
            } catch (t : Exception) { t.printStackTrace() }

            // Ends the process even when previousHandler returns normally.
            Process.killProcess(Process.myPid())
            System.exit(1)
            throw RuntimeException(decryptBase64(byteArrayOf(), 52))
        }
    }

    /**
     * Returns true once the report is written and false if opening or writing throws. The log goes
     * to a subfolder of the external files directory when the storage state matches a fixed value
     * or the storage is not removable, and under internal filesDir otherwise.
     */
    private fun writeCrashLog(t : Thread, th : Throwable) : Boolean {
        var writer : PrintWriter? = null
        var bufferedWriter : BufferedWriter? = null
        val dirC =
            if(decryptBase64(byteArrayOf(), 222) == Environment.getExternalStorageState()
                || !Environment.isExternalStorageRemovable()) File(Components.baseAppComponent.context.getExternalFilesDir(""), StringDecoder.decodeString(byteArrayOf(), 72))
            else File(Components.baseAppComponent.context.filesDir, decryptBase64(byteArrayOf(), 185))
        // If mkdirs fails, FileWriter throws later, and that path ends with false.
        if(!dirC.exists()) dirC.mkdirs()

        val time = SimpleDateFormat(decryptBase64(byteArrayOf(), 234), Locale.getDefault()).format(Date())
        val builder = StringBuilder()
        BuilderStringDecoder.appendDecoded(byteArrayOf(), 107, builder, time)
        val timeFile = BuilderStringDecoder.finishDecoded(byteArrayOf(), 55, builder)
        val fileCrash = File(dirC, timeFile)
        Logger.log(decryptBase64(byteArrayOf(), 74), decryptBase64(byteArrayOf(), 183) + fileCrash)
        try {
            // Append mode means two crashes whose formatted time is the same share one file
            // instead of overwriting it.
            writer = PrintWriter(BufferedWriter(FileWriter(fileCrash, true)).also { bufferedWriter = it })
            writer.print(getDeviceInfo())
            th.printStackTrace(writer)
            writer.write(decryptBase64(byteArrayOf(), 101))
            // The finally block still closes both writers before this value is returned.
            return true
        } catch (e : Exception) { e.printStackTrace() }
        finally {
            bufferedWriter?.close()
            writer?.close()
        }
        return false
    }

    /**
     * Joins model, manufacturer, OS release, SDK level, versionCode, versionName and the current
     * date with fixed label text between them. It is called inside writeCrashLog's try, so a
     * failing package lookup yields no report.
     */
    fun getDeviceInfo() : String {
        val pm = Components.baseAppComponent.context.packageManager
        val packageInfo = pm.getPackageInfo(Components.baseAppComponent.context.packageName, PackageManager.GET_ACTIVITIES)

        val dateFormat = SimpleDateFormat(StringDecoder.decodeString(byteArrayOf(), 14), Locale.getDefault())
        val date = dateFormat.format(Date())

        val sb = StringBuilder()
        sb.append(StringDecoder.decodeString(byteArrayOf(), 66)).append(Build.MODEL).append(StringDecoder.decodeString(byteArrayOf(), 149)).append(
        decryptBase64(byteArrayOf(), 200)).append(Build.MANUFACTURER).append(decryptBase64(byteArrayOf(), 24)).append(
        decryptBase64(byteArrayOf(), 199)).append(Build.VERSION.RELEASE)
            .append(StringDecoder.decodeString(byteArrayOf(), 83)).append(Build.VERSION.SDK_INT)
            .append(StringDecoder.decodeString(byteArrayOf(), 145))
            .append(StringDecoder.decodeString(byteArrayOf(), 239)).append(packageInfo.versionCode).append(StringDecoder.decodeString(byteArrayOf(), 196))
            .append(decryptBase64(byteArrayOf(), 238)).append(packageInfo.versionName).append(StringDecoder.decodeString(byteArrayOf(), 58))
            .append(StringDecoder.decodeString(byteArrayOf(), 84)).append(date)
        return BuilderStringDecoder.finishDecoded(byteArrayOf(), 32, sb)
    }
}
