package app.anim

import android.view.View

class ViewClickListener(private val fragment: FingerprintFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        FingerprintFragment.onSkipClicked(fragment)
    }
}
