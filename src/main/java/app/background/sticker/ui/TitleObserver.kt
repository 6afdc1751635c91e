/*
 * Copies each emitted value into the activity's title text; a null value leaves the title empty.
 */
package app.background.sticker.ui

import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity

class TitleObserver<T>(val activity: BackgroundEditActivity) : Observer<T> {

    override fun onChanged(value: T) {
        activity.binding.titleText.text = value as String?
    }
}
