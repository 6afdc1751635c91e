/*
 * Handles a popup button tap by reporting and resetting the scene view model, then dismissing the
 * popup through the fragment's activity.
 */
package ad.delay

import android.view.View
import com.tz.scenes.impl.ui.popup.ui.PopupScenesFragment

/**
 * 场景弹窗按钮点击监听器
 *
 * @param fragment 弹窗所在的Fragment实例
 */
class PopupSceneButtonClickListener(private val fragment: PopupScenesFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.reportAndReset()
        // 关闭当前弹窗
        fragment.viewModel.dismiss(fragment.requireActivity())
    }
}
