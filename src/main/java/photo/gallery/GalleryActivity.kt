package photo.gallery

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.base.ui.common.screen.activity.ActivityCallback
import app.base.ui.common.util.log.Logger
import app.bootstrap.EventBroadcaster
import app.dialog.animation.DimenUtils
import app.camera.facetype.FaceTypeManager
import app.ui.home.adapter.TabPagerAdapter
import app.photo.databinding.TabPagerBinding
import app.util.codec.text.decode.StringCodec
import app.util.reflect.invoke.ReflectiveCall
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import lib.binding.ConfigHolder
import lib.strings.StringDecoder
import net.rmkandroidrza.dwuctsalgebra.R

@Route(path = "/photo/gallery")
class GalleryActivity : ActivityCallback() {

    companion object {
        const val INITIAL_TAB = 0
    }

    override fun configureWindow() {
        // Transparent status bar drawn over the content
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        val decorView = window.decorView
        ReflectiveCall.invokeInt(byteArrayOf(), 128, decorView, 1280)
        if (Build.VERSION.SDK_INT >= 28) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ConfigHolder.setContentView(this, R.layout.o24) as TabPagerBinding

        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager

        val adapter = TabPagerAdapter(this)
        viewPager.adapter = adapter

        val tabStrip = tabLayout.getChildAt(0) as LinearLayout // 如果要加分隔線,可以將TabLayout中一个LinearLayout装载到变量tabStrip中
        tabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        tabStrip.dividerDrawable = ContextCompat.getDrawable(this, R.drawable.co2)
        tabStrip.dividerPadding = DimenUtils.dpToPx(12.0f)

        // Register the listener only once
        val tabListener = GalleryTabListener()
        if (!tabLayout.oO000O00.contains(tabListener)) {
            tabLayout.oO000O00.add(tabListener)
        }

        oo000.oooo00OO.oO0ooooo.oo00OooO.o0OOOooO.oo00OooO(tabLayout, viewPager) { tab, position ->
            tab.oo00OooO(when (position) { // ViewPager 載入的第 n 頁會顯示在第 n 個Tab上
                0 -> getString(R.string.v19)
                1 -> getString(R.string.kgr)
                else -> null
            })
        }.oO0ooooo()

        binding.backButton.setOnClickListener {
            EventBroadcaster.onEvent(StringCodec.decode(byteArrayOf(), 43))
            FaceTypeManager.launch(StringDecoder.decode(byteArrayOf(), 10))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        EventBroadcaster.onEvent(StringCodec.decode(byteArrayOf(), 126))
        FaceTypeManager.launch(StringDecoder.decode(byteArrayOf(), 75))
    }

    class GalleryTabListener : TabLayout.ooOoo0oo {
        override fun o0000oO0(tab: TabLayout.oo000_2?) {
            Logger.log(StringDecoder.decode(byteArrayOf(), 77) + tab?.ooOoo0oo)
            if (tab != null && tab.ooOoo0oo == 0) {
                EventBroadcaster.onEvent(StringCodec.decode(byteArrayOf(), 193))
            } else if (tab != null && tab.ooOoo0oo == 1) {
                EventBroadcaster.onEvent(StringCodec.decode(byteArrayOf(), 53))
            }
        }
        override fun oO0ooooo(tab: TabLayout.oo000_2?) {}

        override fun oo00OooO(tab: TabLayout.oo000_2?) {}
    }
}
