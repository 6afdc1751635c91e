/*
 * The scene is ready only when checkScenes, the first check in prepare, succeeds. Its step group
 * comes from getGroup, the last hook taskGroup tries, and is built once into the base's value.
 */
package app.popup.scenes.model

import androidx.fragment.app.Fragment
import app.catalog.model.BiAction
import app.lex.token.Group2
import app.lex.token.NamedPredicate
import app.lex.token.Token
import app.popup.pre.PopupScenesPreFragment
import app.popup.scenes.PopupScenes
import kotlinx.coroutines.delay
import net.rmkandroidrza.dwuctsalgebra.R

/** After an app is removed: its check finds the leftover APKs ([FindApkSuspend]), its prompt page points at its button, its step cleans them. */
class AppRemovePopupScenes : PopupScenes() {

    override fun createScene(): Token = Token(1, "", "", "", "", "", "", "", "").apply { marker = 21 }

    override fun getIconRes(): Int = R.drawable.scenes_app_icon

    /**
     * A false here leaves prepared false and skips the base's later checks.
     */
    override suspend fun checkScenes(item: Any?): Boolean = FindApkSuspend(this)()

    override fun createFragment(callback: BiAction<Fragment, Boolean>): Fragment =
        PopupScenesPreFragment.newInstance(callback)

    /**
     * One step: clean the APKs, wait 700 ms, then report true whatever the cleaning did.
     */
    override fun getGroup(): Group2 = Group2("", "", listOf(NamedPredicate("") {
        AppRemovePopupCleanApk(this).cleanApk()
        delay(700)
        true
    }))
}
