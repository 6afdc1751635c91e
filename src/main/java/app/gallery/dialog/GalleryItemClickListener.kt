/*
 * Handles a tap on a gallery item: it logs the position and the external storage path, broadcasts
 * an event, reads the tapped item's label, then launches an ad and acts only when the ad result
 * arrives. For a result whose status ordinal is 6 or 7, the fragment's backStackName picks the
 * branch. With no back stack name, it routes to a new page carrying the fragment's index, mode,
 * both arguments and the label, then finishes the activity. Otherwise it writes the label into the
 * edit view model's hint text and dismisses the dialog.
 */
package app.gallery.dialog

import OOO0OO.oOoo0oo0.o0oo00o_2
import android.os.Environment
import android.view.View
import app.ads.AdManager
import app.catalog.model.Action
import ad.config.model.AdResult
import app.bootstrap.EventBroadcaster
import app.model2.Options
import app.background.gallery.vm.EditViewState
import app.camera.image.LogHelper2
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.ad.filter.model.AdRequest
import app.routing.RouteBuilder
import app.util.codec.string.crypt.decryptBase64
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment

class GalleryItemClickListener(val fragment: GalleryDialogFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        LogHelper2.logger
            .log(o0oo00o_2.ooOO00o0(byteArrayOf(), 186) + position)
        LogHelper2.logger
            .log(
                o0oo00o_2.ooOO00o0(
                    byteArrayOf(),
                    99
                ) + Environment.getExternalStorageDirectory().absolutePath
            )
        EventBroadcaster.send(o0oo00o_2.ooOO00o0(byteArrayOf(), 161))
        // imagesData.value must be non-null and hold an entry at this position, or the !! and the
        // index throw. A null label becomes an empty string.
        val id = (fragment.viewModel.imagesData.value!! as List<Options>)[position].label ?: ""
        val pageLabel = id
        AdManager.launchAd(
            fragment.requireContext(),
            o0oo00o_2.ooOO00o0(byteArrayOf(), 136),
            object : Action<AdResult<AdRequest>> {
                override fun accept(responseData: AdResult<AdRequest>) {
                    val ordinal = responseData.status.ordinal
                    // Only the states with ordinal 6 and 7 continue.
                    if (ordinal == 6 || ordinal == 7) {
                        // A null or empty back stack name leads to navigation. Any other name
                        // hands the label back to the editing view model instead.
                        if (fragment.backStackName.isNullOrEmpty()) {
                            // The result arrives asynchronously after the ad. If the activity is
                            // already closing by then, nothing is routed or finished.
                            if (!fragment.requireActivity().isFinishing) {
                                RouteBuilder.getInstance()
                                    .build(decryptBase64(byteArrayOf(), 146))
                                    .withInt(decryptBase64(byteArrayOf(), 231), fragment.index)
                                    .withInt(decryptBase64(byteArrayOf(), 96), fragment.mode)
                                    .withString(
                                        o0oo00o_2.ooOO00o0(byteArrayOf(), 230),
                                        fragment.argument
                                    )
                                    .withString(
                                        decryptBase64(
                                            byteArrayOf(),
                                            45
                                        ), fragment.extraArgument
                                    )
                                    .withString(
                                        o0oo00o_2.ooOO00o0(byteArrayOf(), 218),
                                        pageLabel
                                    )
                                    .navigation()
                                // The current activity is closed only after navigation() has been
                                // issued for the new route.
                                fragment.requireActivity().finish()
                            }
                        } else {
                            fragment.editViewModel.hintText.setValue(
                                pageLabel
                            )
                            // The ad callback may come after the fragment's state was saved.
                            // dismissAllowingStateLoss lets the dialog close in that case without
                            // the exception a plain dismiss would raise.
                            fragment.dismissAllowingStateLoss()
                        }
                    }
                }

            })
    }
}
