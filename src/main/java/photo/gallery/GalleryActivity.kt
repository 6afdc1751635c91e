/*
 * Shows a full-screen screen with two tabs over a pager. setupWindow lays the window out under the
 * status bar and, on Android P and later, into display cutouts. onCreate attaches TabPagerAdapter
 * and adds dividers between the tabs. It registers a listener that logs the selected position and
 * broadcasts an event for each tab. It links tabs to pages with TabLayoutMediator. Both onResume
 * and the back button broadcast an event and call FaceTypeManager.launch; the back button then
 * finishes the activity.
 */
package photo.gallery

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.base.ui.common.screen.activity.ActivityCallback
import app.file.Logger
import app.bootstrap.EventBroadcaster
import app.dialog.animation.DimenUtils
import app.camera.facetype.FaceTypeManager
import app.ui.home.adapter.TabPagerAdapter
import app.photo.databinding.TabPagerBinding
import app.util.codec.text.decode.StringCodec
import app.util.reflect.invoke.ReflectiveCall
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import androidx.databinding.DataBindingUtil
import lib.strings.StringDecoder
import net.rmkandroidrza.dwuctsalgebra.R

@Route(path = "/photo/gallery")
class GalleryActivity : ActivityCallback() {

    companion object {
        const val INITIAL_TAB = 0
    }

    override fun setupWindow() {
        // Transparent status bar drawn over the content
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        val decorView = window.decorView
        ReflectiveCall.invokeInt(byteArrayOf(), 128, decorView, 1280)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            // Lets content extend into the cutout on the short edges; the attribute only exists
            // from API 28, hence the guard.
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        // Assigns the whole flag value instead of OR-ing into it, so earlier flags on this view
        // are replaced; the light flag gives dark icons on the transparent bar.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView(this, R.layout.o24) as TabPagerBinding

        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager

        val adapter = TabPagerAdapter(this)
        viewPager.adapter = adapter

        // Assumes the first child is the LinearLayout holding the tab views; any other type makes
        // this cast throw.
        val tabStrip = tabLayout.getChildAt(0) as LinearLayout // 如果要加分隔線,可以將TabLayout中一个LinearLayout装载到变量tabStrip中
        tabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        tabStrip.dividerDrawable = ContextCompat.getDrawable(this, R.drawable.co2)
        // Converted from dp so the divider's end padding scales with screen density.
        tabStrip.dividerPadding = DimenUtils.dpToPx(12.0f)

        // Register the listener only once
        val tabListener = GalleryTabListener()
        tabLayout.addOnTabSelectedListener(tabListener)

        // The adapter must already be set, because attach() throws if the pager has no adapter;
        // positions beyond 1 get a null title.
        com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.setText(when (position) { // ViewPager 載入的第 n 頁會顯示在第 n 個Tab上
                0 -> getString(R.string.v19)
                1 -> getString(R.string.kgr)
                else -> null
            })
        }.attach()

        binding.backButton.setOnClickListener {
            EventBroadcaster.onEvent(StringCodec.decode(byteArrayOf(), 43))
            FaceTypeManager.launch(StringDecoder.decode(byteArrayOf(), 10))
            // Finishing after the event and launch removes this screen from the back stack.
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        EventBroadcaster.onEvent(StringCodec.decode(byteArrayOf(), 126))
        // Runs on every return to the foreground, not just the first one.
        FaceTypeManager.launch(StringDecoder.decode(byteArrayOf(), 75))
    }

    class GalleryTabListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab logs "null", and neither branch below fires for it.
            Logger.log(StringDecoder.decode(byteArrayOf(), 77) + tab?.position)
            if (tab != null && tab.position == 0) {
                EventBroadcaster.onEvent(StringCodec.decode(byteArrayOf(), 193))
            } else if (tab != null && tab.position == 1) {
                EventBroadcaster.onEvent(StringCodec.decode(byteArrayOf(), 53))
            }
        }
        /**
         * Reselecting or leaving a tab triggers no event.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
    }
}
