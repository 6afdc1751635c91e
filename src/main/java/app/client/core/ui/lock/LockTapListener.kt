package app.client.core.ui.lock

import android.app.KeyguardManager
import android.os.PowerManager
import app.bootstrap.AccountState
import app.navigation2.RouteLocator
import app.routing.impl.Config
import app.routing.impl.DefaultRouter
import app.routing.impl.KeyValueListener
import app.routing.impl.Router
import app.android.Components
import app.file.Logger
import app.util.codec.text.cipher.decryptBase64
import app.util.format.text.StringCodec
import androidx.core.util.Consumer
import compat.text.StringDecoder

class LockTapListener(callback: Consumer<String>) : ActionClickListener(callback) {
    val tapListener = TapListener()
    val logListener = LogListener()

    val eventDispatcher = object : KeyValueListener {
        override fun accept(key: String?, flags: Int?) {
            val event = key as String?
            val tap = flags as Int?
            if (tap != null) {
                when (event) {
                    decryptBase64(byteArrayOf(), 213) -> tapListener.accept(event, tap)
                    StringDecoder.decode(byteArrayOf(), 198) -> logListener.accept(event, tap)
                    else -> logListener.accept(event, tap)
                }
            }
        }
    }

    override fun stop() {
        val sdkDelegate = DefaultRouter.delegate ?: return
        sdkDelegate.unregister(eventDispatcher)
    }

    override fun run() {
        val sdkDelegate = DefaultRouter.delegate ?: return
        sdkDelegate.register(eventDispatcher)
    }


    inner class TapListener : KeyValueListener {
        // Router configuration, falling back to the default one when no router is registered
        val config by lazy {
            val service = RouteLocator.resolve<Any>(decryptBase64(byteArrayOf(), 148))
            (service as? Router)?.getSettings() ?: Config.DEFAULT
        }

        override fun accept(key: String?, flags: Int?) {
            val event = key as String?
            val tap = flags as Int?
            if (tap != null) {
                val logger = Logger.sink(decryptBase64(byteArrayOf(), 79))
                val builder = StringBuilder()
                StringCodec.appendLabeled(byteArrayOf(), 253, builder, event)
                logger.log(builder.append(decryptBase64(byteArrayOf(), 97)).append(tap).append(')').toString())

                // The screen state is computed once and cached afterwards
                val state = ScreenState.getInstance()
                val isUnlocked: Boolean
                if (state.initialized) {
                    isUnlocked = state.screenActive.get()
                } else {
                    val application = Components.baseAppComponent.application()
                    val keyguardManager =
                        application.getSystemService(decryptBase64(byteArrayOf(), 111)) as KeyguardManager
                    isUnlocked = !keyguardManager.inKeyguardRestrictedInputMode() &&
                        (application.getSystemService(StringDecoder.decode(byteArrayOf(), 63)) as PowerManager).isInteractive
                    state.screenActive.getAndSet(isUnlocked)
                    state.initialized = true
                }
                if (!isUnlocked) {
                    logger.logMessage(decryptBase64(byteArrayOf(), 70))
                    return
                }

                if (Math.abs(System.currentTimeMillis() - ScreenState.getInstance().lastStateChange) < 1000L) {
                    logger.logMessage(decryptBase64(byteArrayOf(), 183))
                }

                if (tap == 1) {
                    if (AccountState.getInstance().loggedInCount.get() > 0) {
                        logger.logMessage(decryptBase64(byteArrayOf(), 135))
                    } else {
                        emit(StringDecoder.decode(byteArrayOf(), 67))
                    }
                } else if (tap == 2) {
                    val lastLoginTime = AccountState.getInstance().lastLoginTime
                    if (Math.abs(System.currentTimeMillis() - lastLoginTime) < 1000L) {
                        logger.logMessage(StringDecoder.decode(byteArrayOf(), 113))
                    } else {
                        emit(StringDecoder.decode(byteArrayOf(), 82))
                    }
                }
            }
        }
    }

    inner class LogListener : KeyValueListener {
        override fun accept(key: String?, level: Int?) {
            val message = key as String?
            val levelInt = level as Int?
            if (levelInt != null) {
                val logger = Logger.sink(StringDecoder.decode(byteArrayOf(), 133))
                val builder = StringBuilder()
                StringCodec.appendPrefixed(byteArrayOf(), 150, builder, message)
                logger.log(builder.append(StringDecoder.decode(byteArrayOf(), 136)).append(levelInt).append(')').toString())
                emit(StringDecoder.decode(byteArrayOf(), 68))
            }
        }
    }

}
