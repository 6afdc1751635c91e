// Stand-in for the KuaiShou video content module's service (com.tz.gg.thrid.kuaishou.KuaiShouVideo):
// opens the video feed for a tab as a fragment provider.
package com.tz.gg.thrid.kuaishou

import app.file.RouteSource
import app.ui.tab.TabInfo
import app.ui.tab.provider.FragmentProvider
import com.alibaba.android.arouter.facade.template.IProvider

interface KuaiShouVideo : IProvider {
    fun openVideo(source: RouteSource, tab: TabInfo): FragmentProvider
}
