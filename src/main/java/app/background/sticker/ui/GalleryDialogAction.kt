/*
 * Click handler for the background editor that first broadcasts an event and then opens the
 * gallery dialog on the host activity's fragment manager, keeping the dialog's result stream alive
 * by subscribing to it.
 */
package app.background.sticker.ui

import android.view.View
import app.background.edit.BackgroundEditActivity
import app.bootstrap.EventBroadcaster
import app.util.codec.decryptBase64
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment
import OOO0OO.oOoo0oo0.o0oo00o_2
import io.reactivex.rxjava3.internal.functions.Functions

class GalleryDialogAction(val host: BackgroundEditActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        EventBroadcaster.TabSinkHelper.sendEvent(o0oo00o_2.ooOO00o0(byteArrayOf(), 152))
        // The subscription only keeps the stream running: emitted values are dropped, errors go to
        // RxJava's default error handling and completion does nothing.
        GalleryDialogFragment.newInstance(o0oo00o_2.ooOO00o0(byteArrayOf(), 119))
            .showDialog(host.supportFragmentManager, decryptBase64(byteArrayOf(), 100))
            .subscribe(NoOpConsumer, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
    }
}
