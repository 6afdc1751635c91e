/*
 * Maps a result code to the retry callback, tracking attempts in the shared
 * PermissionRequester.counter.
 */
package app.permission

import androidx.fragment.app.FragmentActivity
import app.catalog.model.Action

internal class RetryHandler(
    private val retryCallback: Action<Boolean>,
    private val activity: FragmentActivity,
) : (Int?) -> Unit {
    override fun invoke(resultCode: Int?) {
        when (resultCode) {
            -1 -> retryCallback.accept(true)

            else -> if (++PermissionRequester.counter >= 2) {
                retryCallback.accept(false)
            } else {
                PermissionRequester.showSettingsDialog(activity, retryCallback)
            }
        }
    }
}
