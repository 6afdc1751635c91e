/*
 * Maps the base page's two view hooks onto two abstract steps, onInitView to inflateBinding and
 * initView to initUi; the base class decides when each runs.
 */
package app.base.lib.ui.activity.binding

import android.os.Bundle
import app.base.framework.core.page.activity.ActivityCallback

/** A page built on a data-binding layout: it inflates its binding, then sets up its views. */
abstract class BaseBindingActivity : ActivityCallback() {

    abstract fun inflateBinding(savedInstanceState: Bundle?)

    abstract fun initUi()

    /**
     * Only inflateBinding receives the saved state; initUi gets none.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        inflateBinding(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initUi()
    }
}
