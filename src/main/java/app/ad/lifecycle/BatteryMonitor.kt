/*
 * BatteryMonitor tracks whether the device is charging and its battery level, and publishes them
 * through LiveData and to registered ChargingListener objects. onComplete logs, then has each of
 * its two modules register a broadcast receiver on the application context. PlugStateReceiver
 * records the level and charging flag from intent extras, then publishes the shared state.
 * ChargeStateReceiver maps two actions to charging 1 or 0, publishing and notifying listeners. The
 * init block seeds isCharging from BatteryManager before any broadcast arrives.
 */
package app.ad.lifecycle

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Build

import app.android.Components
import app.file.Logger
import app.navigation2.Callback
import app.routing.handlers.CallbackRegistry
import app.util.codec.xorDecode

import androidx.lifecycle.MutableLiveData
import common.text.StringDecoder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import java.util.function.Consumer

internal object BatteryMonitor : Callback {
    /**
     * Resolved on first access, which happens in the init block on API 23 and above; below that it
     * is never touched there.
     */
    private val batteryManager by lazy {
        Components.baseAppComponent.application()
            .getSystemService(decode(ByteArray(14), 54, 13)) as BatteryManager
    }

    /**
     * SupervisorJob keeps a failed listener dispatch from cancelling the scope, so later launches
     * still run.
     */
    private val context = Dispatchers.IO + SupervisorJob()

    private val scope = CoroutineScope(context)

    val stateSource = MutableLiveData<BatteryState>()

    /**
     * The default isCharging of 1 is always overwritten by init: with the BatteryManager value on
     * API 23 and above, otherwise 0.
     */
    private var state = BatteryState()

    val info: BatteryState get() = state

    private val modules = listOf(
        PlugStateModule(),
        ChargeStateModule()
    )

    init {
        state.isCharging = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (batteryManager.isCharging) 1 else 0
        } else 0
    }

    val stateFlow = CallbackRegistry<ChargingListener>()

    /**
     * A single shared consumer: updateState sets currentState before the forEach, and each
     * listener receives that value.
     */
    private val stateListener = object : Consumer<ChargingListener> {
        var currentState = 0
        override fun accept(t: ChargingListener) {
            t.onChargingChanged(currentState)
        }
    }

    class BatteryState {
        var isCharging: Int = 1
        var level: Int = 0
    }

    interface ChargingListener {
        fun onChargingChanged(charging: Int)
    }

    /**
     * With status true the state is posted and listeners are notified; with false only the
     * charging flag and currentState change, leaving publishing to the caller. Example:
     * updateState(1, true) sets isCharging to 1, posts state, and listeners get
     * onChargingChanged(1).
     */
    private fun updateState(charging: Int, status: Boolean, ) {
        state.isCharging = charging
        if (status) publishState(state)

        stateListener.currentState = charging

        if (status) {
            scope.launch {
                stateFlow.forEach(stateListener)
            }
        }
    }

    /**
     * The same instance is stored and posted, so later field changes are visible to holders of the
     * posted value; Main.immediate sets it inline when already on the main thread.
     */
    fun publishState(state: BatteryState) {
        this.state = state
        scope.launch(Dispatchers.Main.immediate) {
            stateSource.value = state
        }
    }

    /**
     * Modules run in list order, so the plug receiver is registered before the charge receiver.
     */
    override fun onComplete() {
        getLogger().log(decode(byteArrayOf(), 239))
        modules.forEach {
            it.onComplete()
        }
    }

    fun getLogger() = Logger.forTag(decode(byteArrayOf(), 71))

    // Undoes the chained XOR of an obfuscated string, from the given last index down to the first byte.
    private fun decode(bytes: ByteArray, key: Int, last: Int = bytes.size - 1): String {
        // Descending order means bytes[i - 1] is still in its stored form when XORed into
        // bytes[i]. Bytes after last are left untouched, and the array is changed in place.
        for (i in last downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor key).toByte()
        return String(bytes)
    }

    class PlugStateModule : Callback {

        /**
         * Registration failures are logged and not rethrown. The lazy receiver is the same
         * instance on every call.
         */
        override fun onComplete() {
            val iF = android.content.IntentFilter()
            iF.addAction(decode(byteArrayOf(), 221, 36))
            try {
                context.registerReceiver(receiver, iF)
            } catch (e: Exception) {
                getLogger().error(e, decode(byteArrayOf(), 199, 27),
                )
            }
        }

        private val context: Context
            get() = Components.baseAppComponent.application()

        private val receiver by lazy { PlugStateReceiver() }

        class PlugStateReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Broadcasts with a null context, intent or action are ignored.
                if (context == null || intent == null || intent.action == null) return

                val action = intent.action
                val actionBytes = byteArrayOf()
                xorDecode(actionBytes, 221)
                if (action == String(actionBytes)) {
                    val levelBytes = byteArrayOf()
                    xorDecode(levelBytes, 102)
                    val level = intent.getIntExtra(String(levelBytes), 0)
                    val statusBytes = byteArrayOf()
                    xorDecode(statusBytes, 128)
                    val status = intent.getIntExtra(String(statusBytes),
                        -1,
                    )
                    // Both charging and full count as charging. The default of -1 for a missing
                    // extra matches neither, giving 0.
                    val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
                    // Passing false skips notifying ChargingListeners here. The state is published
                    // after the level is set below.
                    BatteryMonitor.updateState(charging = if (isCharging) 1 else 0, status = false)
                    val messageBytes = byteArrayOf()
                    xorDecode(messageBytes, 79)
                    getLogger().log(String(messageBytes) + " " + level + StringDecoder.decode(byteArrayOf(), 232) + isCharging)
                    // This is the monitor's private state, reachable from the nested class, so the
                    // level lands on the object publishState posts.
                    state.level = level
                    publishState(state)
                }
            }
        }
    }

    class ChargeStateModule : Callback {

        /**
         * One receiver handles both actions, and onReceive tells them apart.
         */
        override fun onComplete() {
            val iF = android.content.IntentFilter()
            iF.addAction(decode(byteArrayOf(), 184, 43))
            iF.addAction(decode(byteArrayOf(), 59, 46))
            try {
                context.registerReceiver(receiver, iF)
            } catch (e: Exception) {
                getLogger().error(e, decode(byteArrayOf(), 236, 22), )
            }
        }

        private val context: Context
            get() = Components.baseAppComponent.application()

        private val receiver by lazy { ChargeStateReceiver() }

        class ChargeStateReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context == null || intent == null || intent.action == null) return

                val action = intent.action
                val chargingActionBytes = byteArrayOf()
                xorDecode(chargingActionBytes, 184)
                // The first action sets charging to 1 and the second to 0, both with listener
                // notification. Any other action changes nothing.
                if (action == String(chargingActionBytes)) {
                    val messageBytes = byteArrayOf()
                    xorDecode(messageBytes, 217)
                    getLogger().log(String(messageBytes))
                    BatteryMonitor.updateState(1, true)
                } else {
                    val dischargingActionBytes = byteArrayOf()
                    xorDecode(dischargingActionBytes, 59)
                    if (intent.action == String(dischargingActionBytes)) {
                        val messageBytes = byteArrayOf()
                        xorDecode(messageBytes, 75)
                        getLogger().log(String(messageBytes))
                        BatteryMonitor.updateState(0, true)
                    }
                }
            }
        }
    }
}
