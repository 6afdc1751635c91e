// Stand-in for the Toutiao news content module's service (com.tz.gg.thrid.ttnews.ToutiaoNews):
// the content SDK is not served, so a feed request answers no fragment.
package com.tz.gg.thrid.ttnews

import android.app.Application
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

interface ToutiaoNews : IProvider {
    fun initSdk(application: Application, appId: String, partner: String, secureKey: String, debug: Boolean)

    fun newsFeed(category: String, channel: String, adAppId: String, adCodeId: String, drawCodeId: String, extra: String): NewsFeed

    fun wrapTabFragment(fragment: Fragment): Fragment
}
