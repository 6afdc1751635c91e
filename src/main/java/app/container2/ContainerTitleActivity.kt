/*
 * Hosts routed content beneath a toolbar title bar, with the window drawn edge to edge behind a
 * transparent status bar. onInitView inflates the binding that every other override reads, so
 * getContentContainerId and both setTitle overrides must run only after it. Title changes go to
 * the activity and are also copied onto the toolbar.
 */
package app.container2

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.container3.ContainerActivity
import com.alibaba.android.arouter.facade.annotation.Route
import common.container.ui.databinding.ContainerTitleBinding
import common.util.view.window.DecorViewHelper
import net.rmkandroidrza.dwuctsalgebra.R
import androidx.databinding.DataBindingUtil

@Route(path = "/open/activity/container_title")
class ContainerTitleActivity : ContainerActivity() {
    lateinit var binding: ContainerTitleBinding

    override fun onInitView(savedInstanceState: Bundle?) {
        // The lateinit binding is assigned only here, so reading it before onInitView throws.
        binding = DataBindingUtil.setContentView(this, R.layout.vdk) as ContainerTitleBinding
        window.statusBarColor = Color.TRANSPARENT
        DecorViewHelper.setSystemUiFlags(
            byteArrayOf(),
            0x80,
            window.decorView,
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        )
        // Cutout mode exists only from API 28; the attributes are changed and then reassigned so
        // that the window applies them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        binding.titleBar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun getContentContainerId(): Int {
        // The base class places content into this view.
        return binding.container.id
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        binding.titleBar.toolbar.title = title
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.titleBar.toolbar.setTitle(titleId)
    }
}
