/*
 * Order matters: the ad controller hears the close before the page closes; with no controller,
 * only the page closes.
 */
package ads.plaque

import android.view.View

/** The plaque page's close icon: the ad is done with, the flow goes on and the page closes. */
class CloseClickListener(private val fragment: PlaqueAdFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.adController?.onClose()
        fragment.closeFragment()
    }
}
