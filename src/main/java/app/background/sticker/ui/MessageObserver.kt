package app.background.sticker.ui

import androidx.lifecycle.Observer as oO0OoO0
import kotlinx.coroutines.Dispatchers as o0OoO0OO
import kotlinx.coroutines.GlobalScope as oo0oo00O
import app.background.edit.BackgroundEditActivity
import app.background.gallery.vm.CompressImageJob
import app.bootstrap.EventBroadcaster
import app.camera.image.LogHelper2
import app.util.codec.decryptBase64
import app.util.strings.StringDecoder
import kotlinx.coroutines.launch as o0oo0O0o

class MessageObserver<T>(val activity: BackgroundEditActivity) : oO0OoO0<T> {
    override fun onChanged(value: T) {
        EventBroadcaster.instance.trackEvent(StringDecoder.decode(byteArrayOf(), 228))
        LogHelper2.instance.log(StringDecoder.decode(byteArrayOf(), 112))
        activity.adapterProvider.show(activity.supportFragmentManager, decryptBase64(byteArrayOf(), 34))
        val viewModel = activity.viewModel
        oo0oo00O.o0oo0O0o(o0OoO0OO.IO) { CompressImageJob(viewModel, activity, value as String, 0, -1).compress() }
    }
}
