/*
 * Closes the scene popup on tap, first reporting and resetting view model state, then dismissing
 * through the hosting activity.
 */
package ad.delay

import android.view.View
import com.tz.scenes.impl.ui.popup.ui.PopupScenesFragment

/**
 * 弹窗场景的点击监听器
 *
 * @param fragment 弹窗场景的Fragment实例
 */
class PopupSceneClickListener(private val fragment: PopupScenesFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.reportAndReset()
        // 关闭当前弹窗
        fragment.viewModel.dismiss(fragment.requireActivity())
    }
}
