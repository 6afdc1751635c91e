/*
 * Starts SaveEditedBitmapLambda in the lifecycleScope of host.host, so the work is cancelled when
 * that activity is destroyed.
 */
package app.background.sticker.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * kotlin lambda：在编辑页的生命周期作用域中启动协程
 */
class ScopeLaunchAction(
    val host: PickerLambda
) : () -> Unit {
    override fun invoke() {
        val activity = host.host
        activity.lifecycleScope.launch {
            SaveEditedBitmapLambda(this@ScopeLaunchAction).invoke()
        }
    }
}
