/*
 * Calls setContentLayout right after the parent's onCreate, so a subclass sets its layout only
 * once the base activity's setup has already run.
 */
package com.base.framework.common.ui.page

import android.os.Bundle

/** A pipe host activity, on the app's base activity: its content layout is set as it is created. */
abstract class ActivityCallback : app.base.framework.core.page.activity.ActivityCallback() {

    abstract fun setContentLayout()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout()
    }
}
