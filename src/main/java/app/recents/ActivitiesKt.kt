/*
 * Sets the exclude-from-recents flag on each app task of the looked-up ActivityManager; a result
 * that is not an ActivityManager, or a null task list, makes it a no-op.
 */
package app.recents

import android.app.ActivityManager
import app.base.framework.core.page.activity.ActivityCallback as ActivityCallbackBase
import app.util.codec.Base64DecryptKt
import common.strings.StringDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun ActivityCallbackBase.setExcludeFromRecents(value: Boolean, async: Boolean = true) {
    if (async) {
        // With async true this runs on a GlobalScope coroutine, so the caller returns before any
        // task is changed.
        GlobalScope.launch {
            (getSystemService(Base64DecryptKt.decrypt(byteArrayOf(), 56)) as? ActivityManager)?.let { manager ->
                manager.appTasks?.forEach {
                    it.setExcludeFromRecents(value)
                }
            }
        }
    } else {
        (getSystemService(StringDecoder.decode(byteArrayOf(), 232)) as? ActivityManager)?.let { manager ->
            manager.appTasks?.forEach {
                it.setExcludeFromRecents(value)
            }
        }
    }
}
