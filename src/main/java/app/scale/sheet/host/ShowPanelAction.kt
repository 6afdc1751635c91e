/*
 * Returns true after asking GuideHelper to show a guide on the view within the host's scope,
 * passing a BannerSetup built from this action.
 */
package app.scale.sheet.host

import android.view.View
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda
import app.guide.GuideHelper
import common.scope.ScopeHelper

class ShowPanelAction(
    val host: BottomSheetHost,
    val view: View,
    val activity: FragmentActivity,
) : Lambda<Boolean>(0), () -> Boolean {
    override fun invoke(): Boolean {
        GuideHelper.showGuide(ScopeHelper.scopeOf(host), view, BannerSetup(this))
        return true
    }
}
