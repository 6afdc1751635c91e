/*
 * Shows a popup whose title, subtitle and confirm button text come from the activity's shared
 * PopupScenesViewModel, with a finger hint placed over the button. refreshContent drives
 * everything. If scenes is not ApkUselessPopupScenes, it reports false and clears the callback.
 * Otherwise it binds the texts, shows at most four child items in a four-column grid and starts
 * the hint. ConfirmClickListener reports true through the same dialogCallback, so whichever path
 * runs first uses it up. onDestroyView hides the stored hint view.
 */
package app.fingerprint.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import ad.delay.PopupScenesViewModel
import oo000.oO0ooooo.oO0ooooo.oO0ooooo.oO0ooooo.ooOoo0oo.oo00OooO.adapter.ImageItemAdapter
import app.base.ui.fragment.common.ad.BaseAdFragment
import app.catalog.model.BiAction
import app.lex.token.SceneItem
import app.main.ui.ImageObserver.WithdrawCashBinding
import app.popup.scenes.model.ApkUselessPopupScenes
import com.drakeet.multitype.MultiTypeAdapter
import com.tz.scenes.utils.FingerHelper
import lib.strings.StringDecoder

class FingerprintFragment : BaseAdFragment<WithdrawCashBinding>() {

    companion object {
        /**
         * The callback is attached right after construction and later receives this fragment with
         * false from refreshContent or true from a confirm tap.
         */
        fun newInstance(callback: BiAction<Fragment, Boolean>): FingerprintFragment =
            FingerprintFragment().also { it.dialogCallback = callback }
    }

    val adapter by lazy {
        MultiTypeAdapter().apply {
            @Suppress("UNCHECKED_CAST")
            register(SceneItem::class, ImageItemAdapter() as com.drakeet.multitype.ItemViewBinder<SceneItem, *>)
        }
    }
    val fingerHelper by lazy {
        FingerHelper(
            activity = StringDecoder.decode(byteArrayOf(), 64),
            fp = StringDecoder.decode(byteArrayOf(), 24),
            true, this
        )
    }
    var dialogCallback: BiAction<Fragment, Boolean>? = null
    /**
     * Scoped to the activity, so this fragment sees the same view model instance as other
     * fragments of that activity.
     */
    val viewModel by lazy { ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java) }
    /**
     * Null until showFinger has run, and passed to hideFinger when the view is destroyed.
     */
    var fingerprintTask: View? = null

    override fun onDetachFragment() {}

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WithdrawCashBinding {
        return WithdrawCashBinding.inflate(inflater, container, false)
    }

    override fun refreshContent() {
        when (val scenes = viewModel.scenes) {
            is ApkUselessPopupScenes -> {
                binding.titleText.text = viewModel.scenes.content().title
                binding.subtitleText.text = viewModel.scenes.content().subtitle
                binding.confirmButton.text = viewModel.scenes.content().category

                binding.confirmButton.run {
                    // Before its first layout, or while a layout is pending, the button has no
                    // final size, so the hint waits for FingerLayoutListener. Otherwise it is
                    // shown at once if the button is visible.
                    if (!isLaidOut || isLayoutRequested) {
                        addOnLayoutChangeListener(FingerLayoutListener(this@FingerprintFragment))
                    } else if (isVisible) {
                        fingerprintTask = fingerHelper.showFinger(
                            // 使用继承自父类的 binding 属性
                            binding.fingerLayout,
                            binding.confirmButton,
                            130f
                        )
                    }
                }

                val children = scenes.children()
                children?.let { originalList ->
                    if (binding.recyclerView.adapter == null) {
                        binding.recyclerView.adapter = adapter
                    }
                    // 仅提取前 4 个元素
                    val displayList = if (originalList.size >= 4) {
                        originalList.subList(0, 4)
                    } else {
                        originalList
                    }

                    adapter.items = displayList
                    adapter.notifyDataSetChanged()
                }
            }

            else -> {
                // 不是 ApkUselessPopupScenes 时回调 false
                dialogCallback?.accept(this, false)
                dialogCallback = null // 处理完成，清空回调
            }
        }
        // Set again on every refresh in both branches; the four columns match the four-item cap.
        binding.recyclerView.layoutManager =
            GridLayoutManager(requireContext(), 4) // 设置每行显示4个条目
        binding.confirmButton.setOnClickListener(
            ConfirmClickListener(
                this
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.hideFinger(fingerprintTask)
    }
}
