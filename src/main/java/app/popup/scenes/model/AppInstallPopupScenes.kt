/*
 * Keeps the base checks' true defaults, so prepare passes and isAvailable turns only on pending
 * holding an item. Its token comes from createScene, which createModel reaches after the five
 * earlier hooks return null.
 */
package app.popup.scenes.model

import androidx.fragment.app.Fragment
import app.catalog.model.BiAction
import app.lex.token.SceneItem
import app.lex.token.Token
import app.onboarding.finger.FingerTourFragment
import app.popup.scenes.PopupScenes
import java.util.concurrent.atomic.AtomicReference

/** A newly installed app's scene: its tour page shows the [pending] app's icon and kind, a finger on its button. */
class AppInstallPopupScenes : PopupScenes() {

    /**
     * An AtomicReference, so a value set on one thread is seen by shouldShow on another.
     */
    @JvmField
    val pending = AtomicReference<SceneItem?>()

    override fun createScene(): Token = Token(1, "", "", "", "", "", "", "", "").apply { marker = 20 }

    override fun shouldShow(item: Any?): Boolean = pending.get() != null

    override fun createFragment(callback: BiAction<Fragment, Boolean>): Fragment =
        FingerTourFragment().also { it.onDoneCallback = callback }
}
