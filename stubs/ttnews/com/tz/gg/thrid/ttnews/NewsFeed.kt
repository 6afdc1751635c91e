// Stand-in for the Toutiao news content module's feed request: bound to a lifecycle, loads the
// feed fragment; the content SDK is not served, so it loads nothing.
package com.tz.gg.thrid.ttnews

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

class NewsFeed(val category: String, val channel: String) {
    var owner: LifecycleOwner? = null
        private set

    fun bind(owner: LifecycleOwner) {
        this.owner = owner
    }

    fun load(): Observable<Fragment> = Observable.empty()
}
