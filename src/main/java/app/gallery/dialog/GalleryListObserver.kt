/*
 * Builds a new list popup for the fragment each time the observed group list changes. It sets the
 * popup's animation style and registers the fragment as listener on both the popup and its
 * adapter.
 */
package app.gallery.dialog

import androidx.lifecycle.Observer
import app.model2.ItemGroup
import app.popup.ListPopup
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment
import net.rmkandroidrza.dwuctsalgebra.R

class GalleryListObserver(val fragment: GalleryDialogFragment) : Observer<List<ItemGroup>> {
    override fun onChanged(options: List<ItemGroup>) {
        // Each change replaces the popup stored on the fragment, so listeners are set on the
        // newest instance.
        fragment.loadingDialog = ListPopup(fragment.requireActivity(), options)
        val loadingDialog = fragment.loadingDialog
        if (loadingDialog != null) {
            loadingDialog.animationStyle = R.style.za6
            val listAdapter = loadingDialog.adapter
            listAdapter.listener = fragment
            loadingDialog.listener = fragment
        }
    }
}
