/*
 * Listens for one package broadcast action with a decoded data scheme. It posts the package name
 * on packageEvents only when the intent's replacing flag is true. Every intent that passes the
 * action check is logged through HelpTracker, and those that are not replacing are recorded and
 * dropped.
 */
package app.receiver

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.android.Components
import androidx.lifecycle.MutableLiveData
import app.lock.help.HelpTracker
import app.strings.StringDecoder
import app.util.codec.decryptBase64
import app.util.lazy.LazyFactory
import app.util.text.BuilderStringDecoder

object PackageChangeTask : ReceiverRegistrar() {
    val contextProvider = LazyFactory.create { Components.baseAppComponent.application }
    val packageEvents = MutableLiveData<String>()

    val context: Application
        get() = contextProvider.value

    val packageReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent?) {
            // A null intent or action returns at once through the elvis operator, and any other
            // action also returns.
            if (intent?.action ?: return != StringDecoder.decode(
                    byteArrayOf(),
                    188
                )
            ) return
            // The package name comes from the data URI's scheme-specific part and is null when the
            // intent carries no data.
            val pkg = intent.data?.schemeSpecificPart
            // The flag defaults to false when the extra is missing, which sends the intent down
            // the record-and-return path.
            val replacing = intent.getBooleanExtra(decryptBase64(byteArrayOf(), 199), false)
            val builder = StringBuilder()
            // appends a decoded prefix and the package name
            BuilderStringDecoder.appendDecoded(
                byteArrayOf(),
                42,
                builder,
                pkg
            )
            // The log line is the prefix and package, then a second decoded piece and the flag,
            // ending in true or false.
            HelpTracker.getTracker().log(
                builder.append(
                    StringDecoder.decode(
                        byteArrayOf(),
                        96
                    )
                ).append(replacing).toString()
            )
            if (!replacing) {
                HelpTracker.getTracker().record(
                    StringDecoder.decode(
                        byteArrayOf(),
                        237
                    )
                )
                return
            }
            // A replacing intent with a null or empty package is logged but posts nothing.
            if (!pkg.isNullOrEmpty()) {
                packageEvents.postValue(pkg)
            }
        }
    }

    override fun register() {
        val filter = IntentFilter().apply {
            addAction(StringDecoder.decode(byteArrayOf(), 82))
            addDataScheme(StringDecoder.decode(byteArrayOf(), 177))
        }
        // The receiver is registered without a handler, so onReceive runs on the main thread.
        context.registerReceiver(packageReceiver, filter)
    }
}
