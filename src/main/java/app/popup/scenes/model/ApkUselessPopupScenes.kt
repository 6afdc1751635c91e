/*
 * A popup scene that is eligible to show once at least three scene items are held in taskData. It
 * supplies a Token describing the scene, a FingerprintFragment as its screen, and a Group2 of
 * three named steps whose middle step runs ApkUselessCleanTask. shouldShow, children and
 * getApkList all read the same taskData reference, which nothing in this class sets.
 */
package app.popup.scenes.model

import app.coroutines.DispatcherProvider
import app.lex.token.Group2
import app.lex.token.NamedPredicate
import app.lex.token.SceneItem
import app.lex.token.Token
import app.catalog.model.BiAction
import app.fingerprint.ui.FingerprintFragment
import app.popup.scenes.PopupScenes
import app.util.codec.decryptBase64
import app.util.strings.StringDecoder
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ApkUselessPopupScenes : PopupScenes() {

    /**
     * Exposed as a plain field; the AtomicReference gives readers on any thread the latest
     * published list, and null means no list yet.
     */
    @JvmField
    val taskData = AtomicReference<List<SceneItem>?>()

    companion object {
        init {
            // Decoded once when the class loads; the result is not used.
            StringDecoder.decode(byteArrayOf(), 222)
        }
    }

    override fun shouldShow(o: Any?): Boolean {
        val tasks = getApkList()
        // A null list counts as zero items, so two items give false and three give true.
        return (tasks?.size ?: 0) >= 3
    }

    override suspend fun shouldShowAsync(o: Any?): Boolean {
        // Runs the same check on the background dispatcher instead of the suspending caller's
        // thread.
        return withContext(DispatcherProvider.background) {
            shouldShow(o)
        }
    }

    override fun createScene(): Token {
        val token = Token(
            1,
            StringDecoder.decode(byteArrayOf(), 244),
            StringDecoder.decode(byteArrayOf(), 233),
            "",
            decryptBase64(byteArrayOf(), 251),
            StringDecoder.decode(byteArrayOf(), 55),
            decryptBase64(byteArrayOf(), 19),
            StringDecoder.decode(byteArrayOf(), 3),
            ""
        )
        token.marker = 18
        return token
    }


    override fun createFragment(dialogCallback: BiAction<Fragment, Boolean>): Fragment {
        return FingerprintFragment.newInstance(dialogCallback)
    }

    override fun buildTaskConfig(): Group2 {
        val tasks = mutableListOf<NamedPredicate>()
        // Each step pauses 700 ms and then returns true, so no step reports failure.
        tasks.add(NamedPredicate(decryptBase64(byteArrayOf(), 246)) {
            delay(700)
            true
        }
        )
        tasks.add(NamedPredicate(decryptBase64(byteArrayOf(), 135)) {
            withContext(DispatcherProvider.background) {
                // The cleanup runs off the caller's thread and receives this scene; the pause
                // follows only after it returns.
                ApkUselessCleanTask(this@ApkUselessPopupScenes).run()
            }
            delay(700)
            true
        }
        )
        tasks.add(NamedPredicate(decryptBase64(byteArrayOf(), 188)) {
            delay(700)
            true
        }
        )
        return Group2(StringDecoder.decode(byteArrayOf(), 241), "", ArrayList(tasks))
    }

    /**
     * Returns the same list that decides shouldShow.
     */
    override fun children(): List<SceneItem>? = getApkList()

    fun getApkList(): List<SceneItem>? {
        return taskData.get()
    }
}
