package app.guide

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object GuideHelper {
    fun showGuide(scope: CoroutineScope, view: View, callback: () -> Unit) {
        scope.launch {
            val start = System.currentTimeMillis()
            var laidOut = false
            // Poll every 50 ms for up to 3 s until the view has a size; give up silently on timeout
            while (System.currentTimeMillis() - start < 3000) {
                if (view.width > 0 || view.height > 0) {
                    laidOut = true
                    break
                }
                delay(50)
            }
            if (laidOut) {
                callback.invoke()
            }
        }
    }

}
