/*
 * Always returns the BottomDialogTheme style resource id.
 */
package app.core.ui.base.theme.style

import net.rmkandroidrza.dwuctsalgebra.R

/** The dialogs' window theme. */
object ThemeProvider {
    @JvmStatic
    fun theme(): Int = R.style.BottomDialogTheme
}
