/*
 * Shows a finger guide over the popup once its view has been laid out. It unregisters itself on
 * the first layout pass, so it fires only once.
 */
package app.popup.pre

import android.view.View
import app.scenes.popup.binding.PopupBinding
import com.tz.scenes.utils.FingerHelper

/**
 * 弹窗布局变化监听器
 * 首次布局后移除自身，并在Fragment可见时创建手指引导
 *
 * @param popupFragment 弹窗Fragment实例
 */
class PopupLayoutChangeListener(
    private val popupFragment: PopupScenesPreFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        // Skips the guide when the fragment is hidden; the listener is already removed, so it will
        // not retry.
        if (popupFragment.isVisible) {
            popupFragment.overlayView = FingerHelper.showFinger(
                helper = popupFragment.fingerHelper,
                targetLayout = popupFragment.binding<PopupBinding>().contentLayout,
                triggerButton = popupFragment.binding<PopupBinding>().actionButton,
                bottomMarginDp = 130f
            )
        }
    }
}
