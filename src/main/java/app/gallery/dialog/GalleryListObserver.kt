package app.gallery.dialog

import androidx.lifecycle.Observer
import app.model2.Options
import app.popup.ListPopup
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment
import net.rmkandroidrza.dwuctsalgebra.R

class GalleryListObserver<T>(val fragment: GalleryDialogFragment) : Observer<MutableList<Options?>> {
    override fun onChanged(options: MutableList<Options?>) {
        fragment.loadingDialog = ListPopup(fragment.requireActivity(), options)
        val loadingDialog = fragment.loadingDialog
        if (loadingDialog != null) {
            loadingDialog.animationStyle = R.style.za6
            val listAdapter = loadingDialog.adapter
            listAdapter.fragment = fragment
            loadingDialog.listener = fragment
        }
    }
}
