/*
 * Starts a KHReceiver for the home scene type and forwards each message it delivers onto events,
 * which starts as an empty string.
 */
package app.receiver

import androidx.lifecycle.MutableLiveData
import com.tz.gg.kits.kl.KHReceiver
import com.tz.scenes.impl.common.ScenesEnum

object HomeSceneTask: ReceiverRegistrar() {
    val events = MutableLiveData<String>("")
    val homeListener = object :KHReceiver.Callback{
        override fun onMessage(message: String) {
            events.setValue(message)
        }
    }
    val homeSceneReceiver = KHReceiver(ScenesEnum.HOME.type,homeListener)

    override fun register() {
        homeSceneReceiver.start()
    }
}
