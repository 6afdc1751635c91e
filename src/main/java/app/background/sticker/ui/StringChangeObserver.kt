/*
 * Reloads the activity's image each time a new path is observed.
 */
package app.background.sticker.ui

import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * LiveData 观察者：收到图片路径后启动协程加载图片
 */
class StringChangeObserver(
    val activity: BackgroundEditActivity
) : Observer<String> {
    override fun onChanged(imagePath: String) {
        // Each change creates a new MainScope on the main dispatcher, and that scope is not bound
        // to the activity lifecycle as lifecycleScope is.
        MainScope().launch {
            ImageLoadSuspendLambda(this@StringChangeObserver, imagePath).invoke()
        }
    }
}
