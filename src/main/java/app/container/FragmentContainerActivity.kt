/*
 * Hosts one fragment in the activity's content view. initFragment takes that fragment from the
 * shared ObjectStore, or else builds it from a class name in this activity's manifest meta-data,
 * and onCreate adds it when prepared holds. The toolbar navigation button and the back key both go
 * through finishOrPopBack.
 */
package app.container

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.file.Logger
import app.base.framework.core.page.activity.ActivityCallback
import app.base.framework.core.page.store.ObjectStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.qq.e.R

@Route(path = "/base/page/container")
open class FragmentContainerActivity: ActivityCallback() {

    companion object {
        /// 当页面存在多个碎片的时候 返回键退出时光管理逻辑
        @JvmStatic
        fun finishOrPopBack(vu: FragmentContainerActivity) {
            if (vu.supportFragmentManager.backStackEntryCount > 0) {
                vu.supportFragmentManager.popBackStack()
            } else {
                vu.finish()
            }
        }
    }

    //内容器id
    var containerId = android.R.id.content
    //当前需要添加的fragment
    var currentFragment: Fragment? = null

    override fun onReady() {}

    /**
     * 这里是创建碎片的地方
     */
    override fun initFragment(): Boolean {
        ///先从共享存储中取碎片, 没有则按 meta-data 中的类名创建
        val holder = ObjectStore.instance ?: ObjectStore(null).also {
            ObjectStore.instance = it
        }
        // A fragment already stored under this key wins over meta-data, and a value that is not a
        // Fragment counts as absent.
        currentFragment = ObjectStore.instance!!["Contain:Fragment"] as? Fragment
        if (currentFragment == null) {
            val moment = System.currentTimeMillis()
            var info: ActivityInfo? = null
            try {
                info = packageManager.getActivityInfo(
                    ComponentName(this, this::class.java),
                    PackageManager.GET_META_DATA
                )
            } catch (e: Exception) {
            }
            // If the activity info lookup threw, info stays null, so no class name is found and
            // currentFragment stays null.
            val bundle = info?.metaData
            val nav = bundle?.getString("Contain:Fragment")
            if (!nav.isNullOrEmpty()) {
                currentFragment = try {
                    // The named class needs a public no-argument constructor; any reflection
                    // failure or non-Fragment result leaves currentFragment null.
                    Class.forName(nav).getConstructor()?.newInstance() as? Fragment
                } catch (e: Exception) {
                    null
                }
            }
            (System.currentTimeMillis() - moment).apply {
                Logger.tag("timeUsage").log("[CreateFragment] cost: $this")
            }
        }
        return currentFragment != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.action_bar)?.apply {
            setNavigationOnClickListener {
                finishOrPopBack(this@FragmentContainerActivity)
            }
        }

        ///键处理部分
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishOrPopBack(this@FragmentContainerActivity)
            }
        })

        ///碎片相关部分
        if (!prepared) {
            onPrepareFailed()
        } else if (currentFragment != null && savedInstanceState == null) {
            supportFragmentManager.beginTransaction().let {
                it.add(containerId, currentFragment!!, currentFragment!!::class.java.name)
                it.commit()
            }
        }
    }

}
