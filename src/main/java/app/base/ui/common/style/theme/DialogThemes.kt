/*
 * Returns one style resource id for dialogs, read from R.
 */
package app.base.ui.common.style.theme

import net.rmkandroidrza.dwuctsalgebra.R

/** The theme of the app's bottom dialogs. */
object DialogThemes {
    fun current(): Int = R.style.background_dialog
}
