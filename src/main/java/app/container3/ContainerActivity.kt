/*
 * Opens a Fragment chosen by a route path carried in the launching intent's extras and shows it in
 * the activity's content container. initData looks up that path through RouteBuilder and passes
 * the rest of the extras on as the fragment's arguments. If no Fragment results, it pops the back
 * stack or finishes the activity. initView makes the status bar transparent and, from Android P,
 * lets content reach into the display cutout.
 */
package app.container3

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.cache.file.FragmentNavigator
import app.cleaner.MessageLogger
import app.base.framework.core.page.activity.ActivityCallback
import app.routing.RouteBuilder
import base.security.reflect.impl.BuilderStringDecoder
import base.security.text.core.impl.StringCodec
import com.alibaba.android.arouter.facade.annotation.Route
import support.strings.StringDecoder

/**
 * 容器Activity-根据参数中的路由地址打开指定的Fragment
 */
@Route(path = "/open/activity/container")
open class ContainerActivity : ActivityCallback() {
    override fun initData() {
        // Stays null on each failure path: no extras, no path, or a route whose target is not a
        // Fragment. The single check further down handles all three.
        val targetFragment: Fragment?
        val params = intent.extras
        if (params == null) {
            MessageLogger.logWarning(
                StringDecoder.decode(byteArrayOf(), 218),
                StringDecoder.decode(byteArrayOf(), 3)
            )
            targetFragment = null
        } else {
            //从参数取出路由地址
            val needOpenPath = params.getString(StringDecoder.decode(byteArrayOf(), 22))
            if (needOpenPath == null) {
                MessageLogger.logWarning(
                    StringDecoder.decode(byteArrayOf(), 161),
                    StringDecoder.decode(byteArrayOf(), 174)
                )
                targetFragment = null
            } else {
                MessageLogger.logEntry(
                    StringCodec.decode(byteArrayOf(), 27),
                    StringDecoder.decode(byteArrayOf(), 73) + needOpenPath
                )
                //传递的参数中不需要此项，移除掉
                params.remove(StringDecoder.decode(byteArrayOf(), 119))
                //从路由获取Fragment实例，不是Fragment时为null
                targetFragment = RouteBuilder.getInstance()
                    .build(needOpenPath)
                    .with(params)
                    .navigation() as? Fragment
            }
        }
        MessageLogger.logEntry(
            StringDecoder.decode(byteArrayOf(), 32),
            StringDecoder.decode(byteArrayOf(), 200) + targetFragment
        )
        // The fragment is placed in the view that getContentContainerId() returns, with an empty
        // tag.
        if (targetFragment != null) {
            val fragmentManager = supportFragmentManager
            FragmentNavigator.showFragment(
                fragmentManager,
                targetFragment,
                getContentContainerId(),
                "",
            )
        } else {
            val fragmentManager = supportFragmentManager
            // With nothing to show, the activity pops an earlier fragment if there is one;
            // otherwise it finishes, so an empty container is never left on screen.
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack()
            } else {
                finish()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 状态栏适配
        val window = window
        window.statusBarColor = Color.TRANSPARENT

        // 对decorView应用标志值1280
        val decorView = window.decorView
        BuilderStringDecoder.callMethod(byteArrayOf(), 128, decorView, 1280)

        // 适配刘海屏，内容延伸到刘海区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The attributes are read, changed and then set back on the window, because a changed
            // LayoutParams only takes effect once it is passed to the window again.
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        val toolbar = findViewById<Toolbar>(com.qq.e.R.id.action_bar)
    }

    companion object {
        init {
            // 类加载时预先调用解码
            StringDecoder.decode(byteArrayOf(), 229)
        }
    }
}
