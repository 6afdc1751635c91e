/*
 * Decides whether the power reminder popup should show, and supplies its token, icon and page.
 * checkScenes gives a battery-drop check the current time, the current battery level and a start
 * time one hour earlier. The popup shows only when that check returns more than zero.
 * createFragment wraps the fingerprint page's end callback: it passes on the fragment and the
 * success flag and drops the third value.
 */
package app.popup.scenes.model

import androidx.fragment.app.Fragment
import app.ad.lifecycle.BatteryMonitor
import app.android.Components
import app.catalog.model.BiAction
import app.fingerprint.prompt.FingerprintFragment
import app.lex.token.SceneDao
import app.lex.token.Token
import app.popup.scenes.PopupScenes
import com.tz.scenes.impl.ui.popup.entity.ScenesBatteryDatabase
import kotlin.jvm.internal.Ref
import net.rmkandroidrza.dwuctsalgebra.R

/** Power reminder: it shows when the battery went down within the last hour, as the battery log says ([CheckBatteryDownSuspend]). */
class PowerReminderPopupScenes : PopupScenes() {

    /**
     * Built once, on first access, from the app component's context.
     */
    val sceneDao: SceneDao by lazy {
        ScenesBatteryDatabase.getDatabase(Components.baseAppComponent.context).getBatteryDao()
    }

    override fun createScene(): Token = Token(5, "", "", "", "", "", "", "", "").apply { marker = 23 }

    override fun getIconRes(): Int = R.drawable.ef_

    override suspend fun checkScenes(item: Any?): Boolean {
        val now = System.currentTimeMillis()
        // the battery log opens before the level is read: the level is only compared with what it holds
        sceneDao
        val drop = CheckBatteryDownSuspend(
            this,
            Ref.LongRef().apply { element = now },
            Ref.IntRef().apply { element = BatteryMonitor.info.level },
            Ref.LongRef().apply { element = now - 3_600_000L }
        )()
        return drop > 0
    }

    override fun createFragment(callback: BiAction<Fragment, Boolean>): Fragment =
        FingerprintFragment.newInstance { fragment, success, _ -> callback.accept(fragment, success) }
}
