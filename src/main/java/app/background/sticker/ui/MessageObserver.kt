/*
 * On each emitted value, it records an analytics event and a log entry, shows a fragment from the
 * activity's adapter provider, and then compresses the image named by the emitted string on the IO
 * dispatcher.
 */
package app.background.sticker.ui

import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import app.background.edit.BackgroundEditActivity
import app.background.gallery.vm.CompressImageJob
import app.bootstrap.EventBroadcaster
import app.camera.image.LogHelper2
import app.util.codec.decryptBase64
import app.util.strings.StringDecoder
import kotlinx.coroutines.launch

class MessageObserver<T>(val activity: BackgroundEditActivity) : Observer<T> {
    override fun onChanged(value: T) {
        EventBroadcaster.instance.trackEvent(StringDecoder.decode(byteArrayOf(), 228))
        LogHelper2.instance.log(StringDecoder.decode(byteArrayOf(), 112))
        activity.adapterProvider.show(activity.supportFragmentManager, decryptBase64(byteArrayOf(), 34))
        val viewModel = activity.viewModel
        // GlobalScope is not bound to the activity's lifecycle, so compression continues after the
        // activity is destroyed. The value must be a String, or the cast throws.
        GlobalScope.launch(Dispatchers.IO) { CompressImageJob(viewModel, activity, value as String, 0, -1).compress() }
    }
}
