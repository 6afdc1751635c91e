package app.background.sticker.ui

import OOO0OO.OooOoO.oO0OoO0
import OooOoO.oO0ooooo.o0OoO0OO
import OooOoO.oO0ooooo.oo0oo00O
import app.background.edit.BackgroundEditActivity
import app.background.gallery.vm.CompressImageJob
import app.bootstrap.EventBroadcaster
import app.camera.image.LogHelper2
import app.util.codec.decryptBase64
import app.util.strings.StringDecoder
import oOOooOO.oO0ooooo.oO0ooooo.o0O0oo00.o0oo0O0o

class MessageObserver<T>(val activity: BackgroundEditActivity) : oO0OoO0<T> {
    override fun onChanged(value: T?) {
        EventBroadcaster.instance.trackEvent(StringDecoder.decode(byteArrayOf(), 228))
        LogHelper2.instance.log(StringDecoder.decode(byteArrayOf(), 112))
        activity.adapterProvider.show(activity.supportFragmentManager, decryptBase64(byteArrayOf(), 34))
        val viewModel = activity.viewModel
        oo0oo00O.oo000.o0oo0O0o(o0OoO0OO.oo00OooO, block = CompressImageJob(viewModel, activity, value as String, 0, -1, null))
    }
}
