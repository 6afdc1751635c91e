/*
 * Supplies one popup scene: a dialog config Token, an icon, a fingerprint fragment and a Group2 of
 * task steps. The fragment callback stores a type value on this scene, which createTaskSection
 * later reads, so that value reflects the callback only if it ran before the section was built.
 * Each task step is a NamedPredicate that suspends for 700 ms and reports true.
 */
package app.popup.scenes.model

import androidx.fragment.app.Fragment
import app.catalog.model.BiAction
import app.cleaner.ProcessCleaner
import app.fingerprint.prompt.FingerprintFragment
import app.lex.token.Group2
import app.lex.token.NamedPredicate
import app.lex.token.Token
import app.popup.scenes.PopupScenes
import app.util.codec.StringDecoder
import app.util.codec.decryptBase64
import kotlinx.coroutines.delay
import net.rmkandroidrza.dwuctsalgebra.R

class BatteryPopupScenes : PopupScenes() {

    /**
     * Starts at 1 and is overwritten by the third value passed to the FingerprintFragment
     * callback; createTaskSection compares it with 2.
     */
    var type = 1

    override fun createDialogConfig(): Token {
        val config = Token(
            5,
            StringDecoder.decode(
                kotlin.byteArrayOf(),
                125
            ),
            decryptBase64(byteArrayOf(), 164),
            "",
            decryptBase64(byteArrayOf(), 231),
            StringDecoder.decode(
                kotlin.byteArrayOf(),
                221
            ),
            decryptBase64(byteArrayOf(), 148),
            decryptBase64(byteArrayOf(), 81),
            StringDecoder.decode(
                byteArrayOf(),
                52
            )
        )
        config.revision = 17
        config.setDescription("")
        return config
    }

    override fun getIconRes(): Int {
        return R.drawable.ef_
    }

    override fun createFragment(callback: BiAction<Fragment, Boolean>): Fragment {
        // Adapts the fragment's three-argument callback to the two-argument BiAction; type is
        // stored before callback.accept runs, so code reached from accept already sees the new
        // value.
        return FingerprintFragment.newInstance { fragment, success, type ->
            this.type = type
            callback.accept(fragment, success)
        }
    }

    override fun createTaskSection(): Group2 {
        // Built fresh on each call, so every section gets new NamedPredicate instances.
        val smartTasks = smartTasks()
        val list = arrayListOf<NamedPredicate>()
        if (type == 2) {
            list.addAll(smartTasks)
        } else {
            list.addAll(smartTasks)
        }
        return Group2(
            StringDecoder.decode(
                byteArrayOf(),
                107
            ),
            "",
            list
        )
    }

    /**
     * The lambdas call delay, so they run as suspending code.
     */
    fun smartTasks(): List<NamedPredicate> {
        val tasks = arrayListOf<NamedPredicate>()
        tasks.add(
            NamedPredicate(
                decryptBase64(
                    kotlin.byteArrayOf(),
                    241
                )
            ) {
                // Background apps are killed first, then the wait runs, so this step lasts at
                // least 700 ms.
                ProcessCleaner.killBackgroundApps()
                delay(700)
                true
            })
        tasks.add(
            NamedPredicate(
                decryptBase64(
                    byteArrayOf(),
                    171
                )
            ) {
                // This step only waits and reports success.
                delay(700)
                true
            })
        return tasks
    }
}
