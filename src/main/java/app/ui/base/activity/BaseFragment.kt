/*
 * Base fragment that runs initView before loadData when the page initializes, and builds one
 * message dialog lazily from the fragment's context.
 */
package app.ui.base.activity

import app.framework.core.ui.base.page.PipeFragment

import app.ui.dialog.MessageDialog

abstract class BaseFragment : PipeFragment() {

  val messageDialogLazy = lazy {
    // requireContext throws while the fragment is detached, so the first read must come after
    // attach.
    MessageDialog(requireContext())
  }

  val messageDialog: MessageDialog
    get() = messageDialogLazy.value

  override fun initPage() {
    initView()
    loadData()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    onViewReleased()
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    hiddenChangedTask.run()
  }

  abstract fun initView()

  abstract fun loadData()

  override fun onPrepare() = Unit

  override fun onViewReleased() = Unit
}
