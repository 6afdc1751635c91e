/*
 * Hosts the main screen: a tab strip bound to a view pager whose pages come from a shared registry
 * of badge items. initUi registers the item kinds, styles the window, wires TabsManager to the tab
 * layout, config events and the lifecycle, registers a local receiver, and finally selects the
 * default tab. The items getter builds the page list from the registry's cached group, matching
 * each entry by type against the registry's typeMap. setItem looks up the chosen item in that same
 * map. The local receiver switches tabs by title on broadcast actions, and it is unregistered in
 * onDestroy.
 */
package app.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.lib_common.utils.Source
import com.tz.gg.kits.kl.KHReceiver
import com.tz.gg.kits.newtab.TabsManager
import net.rmkandroidrza.dwuctsalgebra.R
import OOO0OO.oOoo0oo0.o0oo00o_2
import app.base.lib.ui.activity.binding.BaseBindingActivity
import app.base.lib.ui.live.observer.EventObserver
import app.base.lib.ui.tabs.ItemsProvider
import app.core.page.refresh.Refreshable
import app.cleaner.MessageLogger
import app.bootstrap.EventBroadcaster
import app.feature.home.config.live.ConfigRepository
import app.feature.home.config.state.AppState
import app.tabs.TabsHost as TabHost
import app.feature.home.tab.host.TabsChangeHandler
import app.ui.pager.item.BadgeItem
import app.feature.home.tab.host.item.BadgeStyle
import app.feature.home.tab.host.util.TabFinder
import app.guard.calls.reflect.DecodedCall
import app.guard.strings.codec.impl.StringCodec
import app.lottery.ui.state.model.LotteryItemGroup
import app.mirorio.data.registry.ScratchRegistry as TabRegistry
import app.file.Logger
import app.shell.main.ui.databinding.MainBinding
import app.ui.tabs.receiver.FinishingReceiver
import app.ui.tabs.items.BaseTabItem
import app.ui.tabs.items.ChannelTabItem
import app.ui.tabs.items.DefaultTabItem
import app.ui.tabs.items.ExtraTabItem
import app.ui.tabs.items.LockedTabItem
import app.ui.tabs.items.ShortcutTabItem
import app.ui.tabs.items.VipTabItem
import app.update.NetworkUpdateScheduler
import app.animation.fly.AppStatus

/**
 * 主界面
 */
@Route(path = "/app/main")
class MainActivity : BaseBindingActivity(),
    TabHost,
    Refreshable,
    ItemsProvider {
    companion object {
        /**
         * These calls run once, when the companion is first initialised, and their return values
         * are discarded.
         */
        init {
            // 类加载时解码的字符串
            o0oo00o_2.ooOO00o0(byteArrayOf(), 181)
            o0oo00o_2.ooOO00o0(byteArrayOf(), 26)
            o0oo00o_2.ooOO00o0(byteArrayOf(), 206)
            StringCodec.decode(byteArrayOf(), 160)
            o0oo00o_2.ooOO00o0(byteArrayOf(), 225)
            o0oo00o_2.ooOO00o0(byteArrayOf(), 73)
            o0oo00o_2.ooOO00o0(byteArrayOf(), 235)
        }

        /**
         * Scans tabs from index 0 and selects the first whose text equals the title, so with tabs
         * A, B, B a title of B selects index 1. With no match nothing changes. The comparison is
         * String.equals, so tab text that is not a plain String never matches.
         */
        fun selectTabByTitle(activity: MainActivity, title: String) {
            val tabCount = activity.binding.tabLayout.tabCount
            var target: TabLayout.Tab? = null
            for (i in 0 until tabCount) {
                val tab = activity.binding.tabLayout.getTabAt(i)
                if (tab != null && title == tab.text) {
                    target = tab
                    break
                }
            }
            if (target != null) {
                target.select()
            }
        }
    }

    /**
     * Assigned in inflateBinding; reading viewPager or tabLayout before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainBinding
    override val viewPager: ViewPager
        get() = binding.viewPager

    override val tabLayout: TabLayout
        get() = binding.tabLayout

    /**
     * Built on first access with this activity passed as both arguments, so every later read in
     * initUi shares one instance.
     */
    val tabsManager by lazy { TabsManager(this, this) }

    public override fun inflateBinding(savedInstanceState: Bundle?) {
        // initUi reads binding through tabsManager, so this must run before it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
    }

    override fun initUi() {
        // Registers the seven item kinds with the shared registry before the tab setup below reads
        // from it.
        TabRegistry.instance.register(ChannelTabItem())
        TabRegistry.instance.register(LockedTabItem())
        TabRegistry.instance.register(DefaultTabItem())
        TabRegistry.instance.register(BaseTabItem())
        TabRegistry.instance.register(ShortcutTabItem())
        TabRegistry.instance.register(ExtraTabItem())
        TabRegistry.instance.register(VipTabItem())

        val helper = Logger.getInstance()
        helper.log(o0oo00o_2.ooOO00o0(byteArrayOf(), 174))
        val broadcaster = EventBroadcaster.instance
        broadcaster.dispatch(o0oo00o_2.ooOO00o0(byteArrayOf(), 155))

        val window = window
        // Clears the status bar colour so content can draw behind it.
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        DecodedCall.callOn(byteArrayOf(), 128, decorView, 1280)
        // The cutout mode field exists only from API 28, so older devices skip it. The attributes
        // are assigned back so the window applies the change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attr = window.attributes
            attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES// API 28
            window.attributes = attr
        }
        val w2 = this.window
        val d2 = w2.decorView
        DecodedCall.callOn(byteArrayOf(), 65, d2, 9216)

        // Tab 颜色
        BadgeStyle.color = R.color.tab_color

        // Tab 文字大小
        BadgeStyle.textSize = 12f

        // Tabs 初始化
        val manager = tabsManager
        // The selection listener is attached before setupWithViewPager, then updateTabs fills the
        // pages. Later config events reach TabsChangeHandler, and the manager also follows the
        // activity lifecycle.
        manager.tabsView.tabLayout.addOnTabSelectedListener(manager.tabSelectedListener)
        manager.tabsView.tabLayout.setupWithViewPager(manager.tabsView.viewPager)
        manager.updateTabs()
        ConfigRepository.instance.observe(manager.activity, EventObserver(TabsChangeHandler(manager)))
        manager.activity.lifecycle.addObserver(manager)

        val receiver = KHReceiver(FinishingReceiver(this))
        // The wrapped receiver is tied to this activity's lifecycle, not registered by hand.
        receiver.observeLifecycle(this)
        // Five actions are registered, but tabReceiver matches only its four when branches; any
        // other action is ignored.
        val filter = IntentFilter()
        filter.addAction(StringCodec.decode(byteArrayOf(), 135))
        filter.addAction(o0oo00o_2.ooOO00o0(byteArrayOf(), 103))
        filter.addAction(o0oo00o_2.ooOO00o0(byteArrayOf(), 55))
        filter.addAction(o0oo00o_2.ooOO00o0(byteArrayOf(), 180))
        filter.addAction(StringCodec.decode(byteArrayOf(), 254))
        val receiver2 = LocalBroadcastManager.getInstance(this)
        receiver2.registerReceiver(tabReceiver, filter)
        // Keeps up to five pages on each side of the current one alive instead of recreating them
        // on swipe.
        binding.viewPager.offscreenPageLimit = 5
        NetworkUpdateScheduler.scheduleNetworkUpdate(2L)
        val defaultManager = tabsManager
        // Looks for the default tab's key starting at index 0. If none is found the call yields
        // null and no tab is selected here.
        TabFinder.findTab(defaultManager.tabsView.tabLayout, defaultManager.defaultTab().key, 0)?.select()
    }

    /**
     * Intentionally empty; refreshing does nothing on this screen.
     */
    override fun refresh() {}
    override fun setItem(position: Int, item: BadgeItem?) {
        // The source is set before the null check, so even a null item records Source.TAB.
        AppStatus.setSource(Source.TAB)
        if (item == null)  return
        val registry = TabRegistry.instance
        // trackScreen is called on the registered instance for the item's type, not on the passed
        // item; an unregistered type does nothing.
        val data = registry.typeMap.value as Map<Int, BadgeItem>
        val match = data[item.getType()]
        match?.trackScreen()
    }

    /**
     * Returns null, after logging, when the cache holds no group or the group has no items.
     * Entries with amount 1 are dropped while AppState.isLimited() is true. Each remaining entry
     * yields the registered instance for its type, tagged with the entry's name or, if that is
     * null, its screen name. Because instances are shared, entries (type 3, "A") and (type 3,
     * null) add the same object twice, and its tag ends as the screen name.
     */
    override val items: List<BadgeItem>?
        get() {
            val registry = TabRegistry.instance
            val data = registry.cache.value
            var source = data as LotteryItemGroup?
            if (source == null) {
                MessageLogger.logEntry(StringCodec.decode(byteArrayOf(), 231), o0oo00o_2.ooOO00o0(byteArrayOf(), 253))
                return null
            } else {
                val list = source.items
                if (list.isNullOrEmpty()) {
                    MessageLogger.logEntry(StringCodec.decode(byteArrayOf(), 101), o0oo00o_2.ooOO00o0(byteArrayOf(), 50))
                    return null
                }
                val result = ArrayList<BadgeItem>()
                var iter = list.iterator()
                while (iter.hasNext()) {
                    val item = iter.next()
                    if (item.amount == 1 && AppState.isLimited()) continue
                    val s1 = item.type
                    val m3 = registry.typeMap.value as Map<Int, BadgeItem>
                    val s2 = m3[s1]
                    s2?.let {
                        var name = item.name
                        if (name == null) name = s2.getScreenName()
                        s2.tag = name
                        result.add(s2)
                    }
                }
                return result
            }
        }


    /**
     * Pairs with the registerReceiver call in initUi so the local broadcast manager drops its
     * reference to this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        val r = LocalBroadcastManager.getInstance(this)
        r.unregisterReceiver(tabReceiver)
    }

    /**
     * Ignores a null intent or action. Each recognised action selects one fixed tab title through
     * selectTabByTitle.
     */
    private val tabReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) return
            val action = intent.action
            if (action == null) return
            when (action) {
                StringCodec.decode(byteArrayOf(), 160) -> {
                    selectTabByTitle(this@MainActivity, o0oo00o_2.ooOO00o0(byteArrayOf(), 187))
                }
                o0oo00o_2.ooOO00o0(byteArrayOf(), 190) -> {
                    selectTabByTitle(this@MainActivity, o0oo00o_2.ooOO00o0(byteArrayOf(), 189))
                }
                o0oo00o_2.ooOO00o0(byteArrayOf(), 58) -> {
                    selectTabByTitle(this@MainActivity, o0oo00o_2.ooOO00o0(byteArrayOf(), 215))
                }
                StringCodec.decode(byteArrayOf(), 39) -> {
                    selectTabByTitle(this@MainActivity, StringCodec.decode(byteArrayOf(), 216))
                }
            }
        }
    }
}
