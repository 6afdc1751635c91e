/*
 * Serves as a base for data-binding fragments that inflate getLayoutId and call loadData at most
 * once per created view. The call happens only when the view exists and the fragment is resumed
 * and not hidden. onCreateView, onResume and onHiddenChanged each try loadIfReady, so whichever of
 * them completes the conditions triggers the load.
 */
package app.ui.binding.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.lib.core.ui.fragment.BaseAdFragment

abstract class BaseBindingFragment<T : ViewDataBinding> : BaseAdFragment<T>() {

    // 是否已完成视图创建
    @JvmField
    var isViewCreated = false

    // 是否处于 resumed 状态
    @JvmField
    var isResumed = false

    // 是否需要加载数据
    @JvmField
    var needsLoad = true

    /**
     * 获取布局资源ID
     * @return 布局资源ID
     */
    abstract fun getLayoutId(): Int

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T {
        // Returns the binding that onCreateView already inflated, so it relies on that assignment
        // having happened.
        return requireBinding()
    }

    /**
     * 加载数据，每次视图创建后在首次可见时调用一次
     */
    abstract fun loadData()

    /** Sets up the page's data holders; the pages that have none leave it empty. */
    open fun initData() {}

    /**
     * 当Fragment视图销毁时调用
     */
    override fun onViewDestroyed() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        needsLoad = true // 每次视图重新创建时重置加载状态
        // Passing false keeps the root detached; the container only supplies layout params.
        binding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            container,
            false
        )
        isViewCreated = true
        // In the normal lifecycle, isResumed is still false here, so the load usually waits for
        // onResume.
        loadIfReady()
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing this flag stops loadIfReady from loading against a destroyed view until
        // onCreateView runs again.
        isViewCreated = false
        onViewDestroyed()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            loadIfReady()
        }
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        loadIfReady()
    }

    override fun onPause() {
        super.onPause()
        // needsLoad is not reset here, so resuming the same view does not load again.
        isResumed = false
    }

    fun loadIfReady() {
        // A resumed but hidden fragment skips loading; a later onHiddenChanged(false) loads it.
        // Clearing needsLoad before loadData prevents a re-entrant call from loading twice.
        if (needsLoad && isViewCreated && isResumed && !isHidden) {
            needsLoad = false
            loadData()
        }
    }
}
