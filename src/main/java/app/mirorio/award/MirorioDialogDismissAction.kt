/*
 * Dismiss callback for MirorioDialogAction that ignores its integer and calls playCoinFly, then
 * refreshBalance, on that action's fragment.
 */
package app.mirorio.award

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import kotlin.jvm.internal.Lambda

class MirorioDialogDismissAction(
    val  action: MirorioDialogAction
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(value: Int) {
        MirorioFragment.playCoinFly(action.fragment)
        action.fragment.refreshBalance()
    }
}
