package app.background.sticker.ui

import androidx.lifecycle.Observer as oO0OoO0
import app.background.edit.BackgroundEditActivity

class TitleObserver<T>(val activity: BackgroundEditActivity) : oO0OoO0<T> {

    override fun onChanged(value: T) {
        activity.binding.titleText.text = value as String?
    }
}
