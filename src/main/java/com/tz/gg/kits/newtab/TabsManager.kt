/*
 * Connects a host's badge items to a fragment pager and its tab strip, and updates tab badges from
 * local broadcasts. updateTabs resolves a fragment for each host item and drops items that get
 * none. It hands the rest to the shared adapter, then rebuilds every tab's title and custom view
 * from the adapter item at the same position. As a lifecycle observer, the receiver is registered
 * on ON_CREATE and unregistered on ON_DESTROY, so the manager must be observing before the create
 * event. Tab positions and adapter item indices are assumed to line up throughout.
 */
package com.tz.gg.kits.newtab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.log2.Logger
import app.tabs.TabsHost
import app.tabs.TabsUtil
import app.base.kit.core.tabs.adapter.TabsPagerAdapter
import app.ui.badge.BadgeItemRegistry
import app.ui.badge.BadgeTarget
import app.ui.pager.item.BadgeItem
import app.base.framework.core.page.activity.ActivityCallback
import app.util.codec.ByteStringDecoder
import app.text.format.bytes.StringAppender
import com.google.android.material.tabs.TabLayout
import lib.core.common.delegate.LazyFactory
import vendor.text.StringDecoder

class TabsManager : LifecycleObserver {
    val activity: ActivityCallback

    /**
     * Builds the pager adapter from the activity's support fragment manager; the listener,
     * updateTabs and the receiver all reach it through tabsAdapter.
     */
    val fragmentManagerProvider: Lazy<TabsPagerAdapter> = LazyFactory.create {
        with(activity.supportFragmentManager) {
            TabsPagerAdapter(this)
        }
    }

    val tabsAdapter: TabsPagerAdapter
        get() = fragmentManagerProvider.value

    val tabsView: TabsHost

    /**
     * Maps the selected tab's position to the adapter item at that index and passes both to the
     * host. Null tabs are ignored, and a position beyond the adapter's items throws.
     */
    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if(tab == null)
            return
            val index = tab.position
            val item = tabsAdapter.items[index]
            tabsView!!.setItem(index, item)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
    }

    /** The tab selected at start: the first tab's title. */
    fun defaultTab(): TabKey = TabKey(tabsAdapter.items.firstOrNull()?.tag ?: "")

    /**
     * Wraps a plain string; defaultTab fills it with the first adapter item's tag, or an empty
     * string when the adapter has no items.
     */
    class TabKey(val key: String)

    /**
     * Both properties are assigned only here, so every instance needs an activity and a host.
     */
    constructor(activity: ActivityCallback, tabsView : TabsHost) : super() {
        this.activity = activity
        this.tabsView = tabsView
    }

    /**
     * Registers the same actionReceiver instance that onDestroy unregisters, for a single action;
     * a different instance would not be removed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Logger.log(StringDecoder.decode(byteArrayOf(), 56), StringDecoder.decode(byteArrayOf(), 12))
        val filter = IntentFilter()
        filter.addAction(StringDecoder.decode(byteArrayOf(), 241))
        LocalBroadcastManager.getInstance(activity).registerReceiver(actionReceiver, filter)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger.log(ByteStringDecoder.decode(byteArrayOf(), 162), StringDecoder.decode(byteArrayOf(), 138))
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(actionReceiver)
    }

    /**
     * Returns early when the host has no items, leaving the adapter and tabs as they were.
     */
    fun updateTabs() {
        Logger.log(StringDecoder.decode(byteArrayOf(), 223), ByteStringDecoder.decode(byteArrayOf(), 88))
        val items = tabsView!!.items
        if (items == null || items.isEmpty()) {
            Logger.log(ByteStringDecoder.decode(byteArrayOf(), 111), ByteStringDecoder.decode(byteArrayOf(), 193))
            return
        }

        //[加载每个item的fragment]
        Logger.log(StringDecoder.decode(byteArrayOf(), 67), StringDecoder.decode(byteArrayOf(), 202))
        for (item in items) {
            // An item that already has a fragment is skipped, so repeated calls do not reload it.
            if (item.fragment != null) {
                continue
            }
            var fragment: Fragment? = null
            try {
                // The item's own fragment wins; otherwise blockingFirst blocks the calling thread
                // until the presenter emits. Any throwable is printed and leaves the fragment
                // null, so the item is dropped below.
                fragment = item.getFragment() ?: item.getPresenter()?.blockingFirst()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            item.fragment = fragment
        }

        //[卸载没有加载到fragment的tab item]
        Logger.log(StringDecoder.decode(byteArrayOf(), 151), ByteStringDecoder.decode(byteArrayOf(), 189))
        // The filtering runs on a copy, so the host's list keeps every item. For host items A, B
        // and C where only B has no fragment, the adapter gets A and C, and adapter index 1 is C.
        val newItems: MutableList<BadgeItem> = items.toMutableList()
        var it = newItems.iterator()
        while (it.hasNext()) {
            val item = it.next()

            //删除没有加载到fragment的item.
            if (item.fragment == null) {
                it.remove()
                continue
            }
        }

        Logger.log(ByteStringDecoder.decode(byteArrayOf(), 13), ByteStringDecoder.decode(byteArrayOf(), 80) + newItems.size)
        // The adapter is attached only on the first call; later calls just replace its items.
        if (tabsView!!.viewPager.adapter == null) {
            tabsView!!.viewPager.adapter = tabsAdapter
        }
        tabsAdapter.update(newItems)


        //[刷新标题栏]
        Logger.log(StringDecoder.decode(byteArrayOf(), 135), ByteStringDecoder.decode(byteArrayOf(), 160) + tabsView!!.tabLayout.tabCount)

        //[刷新顶部的tabs标题栏]
        val tabCount = tabsView!!.tabLayout.tabCount
        // Indexes the adapter's items by tab position, so the tab count must not exceed the
        // adapter's item count.
        for (i in 0 until tabCount) {

            //[刷新tab视图]
            val tab = tabsView.tabLayout.getTabAt(i)
            if (tab != null) {
                val item = tabsAdapter.items[i]
                // The registry builds the tab's custom view for this item, and the result is cast
                // to View.
                val tabView = BadgeItemRegistry.itemFactory.creatorProvider.apply(activity, tab.view, item) as View
                val builder = StringBuilder()
                StringAppender.appendDecoded(byteArrayOf(), 87, builder, i)
                Logger.log(StringDecoder.decode(byteArrayOf(), 232),
                    builder.append(ByteStringDecoder.decode(byteArrayOf(), 160)).append(item.tag).toString())
                // The title comes from the item's tag before the custom view replaces the default
                // tab view.
                tab.text = item.tag
                tab.customView = tabView
            }
        }

        //更新UI
        tabsView!!.refresh()

        Logger.log(ByteStringDecoder.decode(byteArrayOf(), 138), StringDecoder.decode(byteArrayOf(), 62))
    }

    /**
     * 广播接收器
     * - 用于更新角标
     */
    val actionReceiver = object : BroadcastReceiver() {
        // Null intents are ignored; only one action is handled, and any other action is just
        // logged.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                return
            }
            val action = intent.action
            Logger.log(ByteStringDecoder.decode(byteArrayOf(), 3), StringDecoder.decode(byteArrayOf(), 123) + action)
            when (action) {
                StringDecoder.decode(byteArrayOf(), 15) -> {
                    // A missing type or number reads as -1, and a missing hidden flag reads as
                    // false.
                    val type = intent.getIntExtra(ByteStringDecoder.decode(byteArrayOf(), 8), -1)
                    val hidden = intent.getBooleanExtra(StringDecoder.decode(byteArrayOf(), 194), false)

                    val num = intent.getIntExtra(ByteStringDecoder.decode(byteArrayOf(), 216), -1)
                    Logger.log(ByteStringDecoder.decode(byteArrayOf(), 82),
                        StringDecoder.decode(byteArrayOf(), 132) + hidden + ByteStringDecoder.decode(byteArrayOf(), 150) + num)

                    //变动角标样式，变更数字.
                    if (num > 0) {
                        // The lookup is by item type, not position; an unmatched type is only
                        // logged.
                        val tab = TabsUtil.getTabByType(tabsView!!.tabLayout, tabsAdapter.items, type)
                        if (tab == null) {
                            Logger.log(StringDecoder.decode(byteArrayOf(), 74), ByteStringDecoder.decode(byteArrayOf(), 105) + type)
                        } else {
                            val tabView = tab.customView
                            // Custom views that do not implement BadgeTarget are left unchanged.
                            if (tabView is BadgeTarget) {
                                (tabView as BadgeTarget).setBadge(num)
                            }
                        }
                    } else {
                        //变更红点状态.
                        val tab = TabsUtil.getTabByType(tabsView!!.tabLayout, tabsAdapter.items, type)
                        if (tab == null) {
                            Logger.log(ByteStringDecoder.decode(byteArrayOf(), 55), ByteStringDecoder.decode(byteArrayOf(), 73) + type)
                        } else {
                            val tabView = tab.customView
                            if (tabView is BadgeTarget) {
                                (tabView as BadgeTarget).setBadge(hidden)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The companion's initializer runs one decode call when the class is initialized, before any
     * instance exists.
     */
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 28)
        }
    }
}
