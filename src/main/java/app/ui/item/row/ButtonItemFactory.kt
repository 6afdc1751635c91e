/*
 * Provides popup content for PopupContentProvider. The view is inflated through data binding, and
 * gravity, animation style and size are fixed constants.
 */
package app.ui.item.row

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.common.ext.setOnThrottledClickListener
import app.ui.module.main.databinding.PopupButtonBinding
import oo000.oo00OooO.oO0ooooo.ooOoo0oo.popup.PopupContentProvider
import net.rmkandroidrza.dwuctsalgebra.R

/**
 * 弹窗内容：一个图片按钮，点击时转发给传入的监听器（可为空）。
 */
class ButtonItemFactory(val clickListener: View.OnClickListener?) : PopupContentProvider {


    override fun getGravity(): Int = Gravity.TOP
    override fun getAnimationStyle(): Int = 90
    override fun getContentHeight(): Int = 4
    override fun getContentWidth(): Int = -18

    override fun createContentView(inflater: LayoutInflater): View {
        // Inflated with no parent and without attaching, so the popup can add the returned root
        // itself.
        val binding = DataBindingUtil.inflate<PopupButtonBinding>(inflater, R.layout.vq7, null, false)

        // Clicks are throttled. When clickListener is null, taps on the image do nothing.
        binding.buttonImage.setOnThrottledClickListener {
            clickListener?.onClick(it)
        }
        return binding.root
    }
}
