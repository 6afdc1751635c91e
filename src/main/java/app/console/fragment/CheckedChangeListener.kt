/*
 * Writes each checked-state change of a checkbox into LogSettings under the TimeKeys.flagKey flag.
 */
package app.console.fragment

import android.widget.CompoundButton
import app.settings.LogSettings
import app.timing.work.TimeKeys

object CheckedChangeListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(v: CompoundButton, isChecked: Boolean) = LogSettings.setFlag(TimeKeys.flagKey, isChecked)
}
