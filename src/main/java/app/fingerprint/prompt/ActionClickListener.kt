package app.fingerprint.prompt

import android.view.View

/** The prompt's second button: the scene goes on in its second mode (2). */
class ActionClickListener(val fragment: FingerprintFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val callback = fragment.callback
        fragment.callback = null
        callback?.accept(fragment, true, 2)
        fragment.viewModel.scenes.markShown()
    }
}
