/*
 * Shows a scene popup whose title, icon, message and button texts come from the activity-scoped
 * PopupScenesViewModel, and places a finger indicator over the confirm button through
 * FingerHelper. bindContent styles the title according to the scene type and hides the cancel
 * button when it has no text. It then shows the finger at once if the button is already laid out,
 * or hands that step to FingerprintLayoutListener. The callback given to newInstance is called and
 * then cleared by ConfirmClickListener. The indicator stored in indicatorView is passed to
 * removeFinger when the view is destroyed.
 */
package app.fingerprint.prompt

import app.strings.StringDecoder
import app.strings.StringCipher
import app.strings.BuilderStringDecoder
import app.util.LazyFactory
import app.base.BaseAdFragment
import app.databinding.FingerprintBinding
import app.ad.lifecycle.BatteryMonitor
import app.catalog.model.TriAction
import ad.delay.PopupScenesViewModel
import com.tz.scenes.utils.FingerHelper

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * 场景弹窗，在确认按钮上展示手指引导
 */
class FingerprintFragment : BaseAdFragment<ViewDataBinding>() {

    /**
     * The provider is scoped to requireActivity(), so this fragment gets the same
     * PopupScenesViewModel instance as anything else in the host activity that asks for it.
     */
    val viewModelLazy = LazyFactory.create {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }

    val viewModel: PopupScenesViewModel
        get() = viewModelLazy.value

    /**
     * Set only by newInstance in this code. ConfirmClickListener invokes it with (fragment, true,
     * 1) and then sets it to null.
     */
    var callback: TriAction<Fragment, Boolean, Int>? = null

    /**
     * FingerHelper is given this fragment as its last argument. showFinger and removeFinger on
     * this helper put the indicator in place and take it down.
     */
    val fingerHelperLazy = LazyFactory.create {
        FingerHelper(
            StringCipher.decrypt(byteArrayOf(), 69),
            StringCipher.decrypt(byteArrayOf(), 254),
            true,
            this
        )
    }

    /**
     * Holds the view returned by showFinger. It stays null if the finger was never shown, for
     * example when the fragment was not visible.
     */
    var indicatorView: View? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return FingerprintBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun bindContent() {
        val scenesItem = viewModel.scenes.item
        val title = scenesItem.text
        // For type 17 the battery level and a percent sign are appended to the title, and only
        // that appended part is colored. Example: title "Battery " (length 8) with level 20 gives
        // "Battery 20%", and the span covers indices 8 to 11, which is "20%".
        if (scenesItem.type == 17) {
            val span = "$title${BatteryMonitor.info.level}%"
            val start = title.length
            (binding as FingerprintBinding).titleView.text =
                SpannableString(span).apply {
                    setSpan(
                        ForegroundColorSpan(
                            Color.parseColor(
                                StringCipher.decrypt(byteArrayOf(), 188)
                            )
                        ),
                        start,
                        span.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
        } else if (scenesItem.type == 23) {
            // For type 23 the text is the decoded prefix joined with the result of appending the
            // decoded suffix to a builder that starts with the title.
            val prefix = StringDecoder.decode(byteArrayOf(), 198)
            val builder = StringBuilder().append(title)
            val suffix = BuilderStringDecoder.appendDecoded(byteArrayOf(), 194, builder)
            val raw = BuilderStringDecoder.concat(prefix, suffix)
            val start1 = prefix.length
            (binding as FingerprintBinding).titleView.text =
                SpannableString(raw).apply {
                    // The first span colors only the characters at indices 1 and 2 of the combined
                    // text.
                    setSpan(
                        ForegroundColorSpan(
                            Color.parseColor(
                                StringDecoder.decode(byteArrayOf(), 66)
                            )
                        ),
                        1,
                        3,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // The second span starts where the prefix ends and covers the title plus one
                    // more character. Example: prefix length 4 and title length 5 give a span from
                    // 4 to 10.
                    setSpan(
                        ForegroundColorSpan(
                            Color.parseColor(
                                StringCipher.decrypt(byteArrayOf(), 224)
                            )
                        ),
                        start1,
                        title.length + start1 + 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
        } else {
            (binding as FingerprintBinding).titleView.text = title
        }
        (binding as FingerprintBinding).iconView.setImageResource(viewModel.scenes.iconRes)
        (binding as FingerprintBinding).messageView.text = scenesItem.message
        (binding as FingerprintBinding).confirmButton.text = scenesItem.confirmText

        //取消按钮文本为空时不展示
        val cancelText = scenesItem.cancelText
        if (TextUtils.isEmpty(cancelText)) {
            (binding as FingerprintBinding).cancelButton.visibility = View.GONE
        } else {
            (binding as FingerprintBinding).cancelButton.visibility = View.VISIBLE
            (binding as FingerprintBinding).cancelButton.text = cancelText
        }

        //添加一个View布局结束的事件监听器，确保在布局结束后进行一些操作
        val confirmButton = (binding as FingerprintBinding).confirmButton
        // A button that is laid out and has no pending layout request already has its final
        // position, so the finger can be placed against it right away.
        if (confirmButton.isLaidOut && !confirmButton.isLayoutRequested) {
            //如果confirmButton已经完成布局且没有请求布局，则直接执行相关操作。
            if (isVisible) {
                indicatorView =
                    fingerHelperLazy.value.showFinger(
                        (binding as FingerprintBinding).container,
                        (binding as FingerprintBinding).confirmButton,
                        size = 130f
                    )
            }
        } else {
            // Otherwise placing the finger waits until the button's next layout pass.
            confirmButton.addOnLayoutChangeListener(
                FingerprintLayoutListener(this)
            )
        }
        (binding as FingerprintBinding).confirmButton.setOnClickListener(ConfirmClickListener(this))
        (binding as FingerprintBinding).cancelButton.setOnClickListener(ActionClickListener(this))
    }

    /**
     * Nothing is released here. The finger indicator is removed in onDestroyView instead.
     */
    override fun releaseResources() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called even when indicatorView is null, that is, when the finger was never shown.
        fingerHelperLazy.value.removeFinger(indicatorView)
    }

    companion object {

        init {
            //类加载时解码一次字符串，结果未使用
            StringCipher.decrypt(byteArrayOf(), 217)
        }

        /**
         * 创建当前Fragment实例
         */
        fun newInstance(callback: TriAction<Fragment, Boolean, Int>): FingerprintFragment {
            // The callback is set on the instance directly, not through fragment arguments.
            return FingerprintFragment().also {
                it.callback = callback
            }
        }

    }
}
