/*
 * On click, broadcasts two events and launches an ad through AdManager with a StateChangeListener,
 * which runs a ScopeLaunchAction built on this handler only for status ordinals 6 or 7.
 */
package app.background.sticker.ui

import android.view.View
import app.ads.AdManager
import app.background.edit.BackgroundEditActivity
import app.bootstrap.EventBroadcaster
import app.util.codec.StringDecoder
import app.util.codec.decryptBase64

class PickerLambda (val host: BackgroundEditActivity)  : (View) -> Unit {

    override fun invoke(view: View) {
        EventBroadcaster.dispatch(StringDecoder.decode(byteArrayOf(), 134))
        EventBroadcaster.dispatch(decryptBase64(byteArrayOf(), 28))
        val key = decryptBase64(byteArrayOf(), 9)
        val listener = ScopeLaunchAction(this)
        AdManager.launchAd(host, key, StateChangeListener(listener));
    }


}
