/*
 * Base activity that sets the content view from the subclass's layout id, then runs initView so
 * the views exist first, and forwards the data hook to initData.
 */
package app.ui.base.activity

import android.os.Bundle

import app.framework.core.ui.base.page.ActivityCallback

import app.ui.dialog.MessageDialog

abstract class BaseActivity : ActivityCallback() {

  /**
   * The dialog is built only on first use, with this activity as its context.
   */
  val messageDialogLazy = lazy {
    MessageDialog(this)
  }

  override fun setupContentView() {
    setContentView(getLayoutId())
    initView()
  }

  abstract fun initView()

  abstract fun getLayoutId(): Int

  override fun onInitData(savedInstanceState: Bundle?) {
    initData(savedInstanceState)
  }

  abstract fun initData(savedInstanceState: Bundle?)
}
