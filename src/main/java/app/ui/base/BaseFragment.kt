/*
 * Defers fragment setup to the first onResume after each view creation, then runs the refresh,
 * load and bind hooks once, and dismisses a shared dialog when the view is destroyed.
 */
package app.ui.base

import androidx.appcompat.app.AppCompatDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    // 视图创建后，在下一次 onResume 时执行初始化
    var pendingLoad: Boolean = false

    /**
     * Created on first access, which needs an attached context.
     */
    val dialog: AppCompatDialog by lazy {
        AppCompatDialog(requireContext())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        pendingLoad = true
    }

    override fun onResume() {
        super.onResume()
        if (pendingLoad) {
            // Cleared before the hooks run, so later resumes of the same view skip them until a
            // new view sets it again.
            pendingLoad = false
            refreshView()   // 页面进入
            loadData()
            bindEvents()
        }
    }

    abstract fun refreshView()

    abstract fun bindEvents()

    abstract fun loadData()

    override fun onDestroyView() {
        super.onDestroyView()
        if (dialog.isShowing) dialog.dismiss()
    }
}
