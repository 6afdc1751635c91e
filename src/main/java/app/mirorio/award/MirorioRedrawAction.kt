/*
 * Ignores its integer argument and, on the stored fragment, runs playCoinFly and then
 * refreshBalance.
 */
package app.mirorio.award

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import kotlin.jvm.internal.Lambda

class MirorioRedrawAction(
    val  fragment: MirorioFragment
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(value: Int) {
        MirorioFragment.playCoinFly(fragment)
        fragment.refreshBalance()
    }
}
