/*
 * Registers one broadcast receiver for four actions and turns three of them into string events on
 * LiveData streams. register() builds the filter from ActionStrings, registers the receiver on the
 * app context and installs a consent callback on the router instance. onReceive compares each
 * action with the same decoded strings used in the filter, updates LockState where needed and sets
 * a value on bootEvents, screenEvents or packageEvents.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.base.action.ActionStrings
import app.android.Components
import androidx.lifecycle.MutableLiveData
import app.lock.help.HelpTracker
import app.routing.impl.RouterHolder
import app.routing.impl.listener.ConsentCallback
import app.strings.StringDecoder
import app.ui.lock.LockState
import app.util.codec.decryptBase64
import app.util.lazy.LazyFactory

//全局通知类receiver

object ActionReceiverRegistrar : ReceiverRegistrar() {
    val receiverProvider = LazyFactory.create { ActionReceiver() }
    val contextHolder =
        LazyFactory.create { Components.baseAppComponent.context }
    val bootEvents = MutableLiveData<String>()
    val screenEvents = MutableLiveData<String>()

    val packageEvents = MutableLiveData<String>()

    init {
        // built at startup, the results are not kept
        MutableLiveData<String>()
        StringDecoder.decode(byteArrayOf(), 221)
        StringDecoder.decode(byteArrayOf(), 142)
        StringDecoder.decode(byteArrayOf(), 200)
    }

    override fun register() {
        val filter = IntentFilter().apply {
            addAction(ActionStrings.getString10())
            addAction(ActionStrings.getString9())

            // The action is decoded in place into a UTF-8 string. The branch in onReceive rebuilds
            // it the same way, so both must change together or the action is filtered in but never
            // matched.
            addAction(String(byteArrayOf().also { ActionStrings.decodeInPlace(it, 120) }, Charsets.UTF_8))
            addAction(ActionStrings.getString7())
        }

        try {
            // A failure here is swallowed and leaves no receiver, so the streams then only get
            // values from the consent callback.
            contextHolder.value.registerReceiver(receiverProvider.value, filter)
        } catch (e: Exception) {
            // registration failures are ignored
        }

        RouterHolder.getInstance().listener = object : ConsentCallback {
            override fun onConsentChanged(granted: Boolean) {
                // Only a refusal logs and posts. postValue is used because the thread of this
                // callback is not fixed here.
                if (!granted) {
                    HelpTracker.getTracker().log(decryptBase64(byteArrayOf(), 107))
                    packageEvents.postValue(decryptBase64(byteArrayOf(), 103))
                }
            }
        }
    }

    class ActionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val action = intent?.action
            when (action) {
                ActionStrings.getString10() -> {
                    LockState.getState().lastTime = 0L
                    bootEvents.setValue(decryptBase64(byteArrayOf(), 250))
                }

                ActionStrings.getString9() -> {

                    // This clears pending only when it is true; a false value is left as is.
                    LockState.getState().pending.compareAndSet(true, false)
                    screenEvents.setValue(StringDecoder.decode(byteArrayOf(), 142))
                }

                String(byteArrayOf().also { ActionStrings.decodeInPlace(it, 120) }, Charsets.UTF_8) -> {
                    packageEvents.setValue(decryptBase64(byteArrayOf(), 140))
                }
            }
        }
    }
}
