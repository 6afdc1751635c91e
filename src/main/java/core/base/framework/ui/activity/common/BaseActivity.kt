/*
 * Renames the two setup hooks of its base activity: onInitView forwards the saved state to
 * onCreateContent, while initView drops it and calls initViews.
 */
package core.base.framework.ui.activity.common

import android.os.Bundle
import app.base.framework.core.page.activity.ActivityCallback

/** A page activity that sets its content ([onCreateContent]), then its views ([initViews]). */
abstract class BaseActivity : ActivityCallback() {

    abstract fun onCreateContent(savedInstanceState: Bundle?)

    abstract fun initViews()

    override fun onInitView(savedInstanceState: Bundle?) = onCreateContent(savedInstanceState)

    override fun initView(savedInstanceState: Bundle?) = initViews()
}
