/*
 * Shows a screen whose one wired control is a close view. A throttled click on that view finishes
 * the activity.
 */
package ui.dismiss

import android.os.Bundle
import android.view.View

import app.permission.setOnThrottledClickListener
import app.ui.base.activity.BaseActivity

import net.rmkandroidrza.dwuctsalgebra.R

class DismissActivity : BaseActivity() {
    lateinit var closeView: View

    override fun getLayoutId() = R.layout.hi9

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        // closeView is only assigned here, so reading it before initView runs throws.
        closeView = findViewById(R.id.t3p)
        closeView.setOnThrottledClickListener {
            finish()
        }
    }
}
