/*
 * Observes animation events to drive the loading dialog. A retained event carries a numeric label,
 * which is shown as percent text and as bar progress. An end event marks the countdown done and
 * asks the dialog to dismiss if it is ready.
 */
package app.camera.progress

import androidx.lifecycle.Observer
import app.ui.animation.AnimationEvent
import util.strings.StringDecoder

class ProgressObserver<T>(val holder: ProgressBinding) : Observer<T> {

    override fun onChanged(t: T) {
        val state = t as AnimationEvent
        if (state.isRetained()) {
            state.label?.let { progressText ->
                try {
                    // A label of "42.7" becomes 42, and a label that is not a number throws and is
                    // handled in the catch.
                    val progress = progressText.toFloat().toInt()
                    holder.fragment.binding.percentText.let {
                        it.text = "${progress}%"
                    }
                    holder.fragment.binding.progressBar.let {
                        it.progress = progress
                    }
                } catch (e: Exception) {
                    LoadingDialogFragment.getAppViewModel()
                        .error(StringDecoder.decode(byteArrayOf(), 19) + e.message)
                    holder.fragment.binding.progressBar.let {
                        it.progress = 10
                    }
                }
            }
        } else if (state.isEnd()) {
            holder.fragment.countdownDone = true
            LoadingDialogFragment.dismissIfReady(holder.fragment)
        }
    }

}
