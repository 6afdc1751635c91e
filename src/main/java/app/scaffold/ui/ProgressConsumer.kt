/*
 * Records a message built from the startup task's key label and the received progress value. It
 * then resumes the waiting coroutine with true, whatever that value was.
 */
package app.scaffold.ui

import app.catalog.model.Action
import app.permission.PermissionRequester
import app.util.codec.decryptBase64
import com.vellafen.openlib.ui.SimpleStartupActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ProgressConsumer<T>(
    private val activity: SimpleStartupActivity.StartupTask,
    continuation: Continuation<Boolean?>
) : Action<T?> {
    private val continuation: Continuation<Boolean?>

    init {
        this.continuation = continuation
    }

    @Throws(Exception::class)
    override fun accept(progress: T?) {
        // Progress is joined by string concatenation, so a null value shows as the text null.
        PermissionRequester.createRequester().record(
            decryptBase64(
                byteArrayOf(),
                192
            ) + activity.key.label() + decryptBase64(
                byteArrayOf(),
                249
            ) + progress
        )
        // This is the only resume, so accept must run at most once per continuation.
        continuation.resume(true)
    }
}
