/*
 * Groups a settings dialog and a logger factory. The dialog's buttons report to a RetryHandler as
 * codes, -1 for OK and -2 for cancel. createRequester returns a Trace that writes through a Logger
 * tagged with this object's simple class name.
 */
package app.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.catalog.model.Action
import app.file.Logger
import net.rmkandroidrza.dwuctsalgebra.R

/**
 * Asks the user to grant refused permissions from the app's system settings page; a refusal is
 * asked again once, then reported as false.
 */
object PermissionRequester {

    /** How many times the user refused the settings dialog. */
    @JvmField
    var counter = 0

    /** Shows the settings dialog: OK opens the app's settings page and reports true (-1). */
    @JvmStatic
    fun showSettingsDialog(activity: FragmentActivity, callback: Action<Boolean>) {
        // One handler per dialog; it receives the button code, and how that code reaches callback
        // is up to RetryHandler.
        val onResult = RetryHandler(callback, activity)
        // Not cancelable, so back and outside taps do not dismiss it and one of the two buttons
        // always answers.
        AlertDialog.Builder(activity)
            .setMessage(R.string.permission_settings_message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
                // Reported right after the settings page is started, not when the user comes back
                // from it.
                onResult(-1)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onResult(-2) }
            .show()
    }

    @JvmStatic
    fun createRequester(): Trace = Trace(Logger.tag(PermissionRequester::class.java.simpleName))

    /** Writes the steps of a request to the log. */
    class Trace(private val log: Logger.LogSinkProvider) {
        // trace writes at debug level, record at info level.
        fun trace(message: String?) = log.debug(message)

        fun record(message: String?) = log.info(message)
    }
}
