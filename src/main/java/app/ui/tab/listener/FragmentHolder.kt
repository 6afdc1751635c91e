package app.ui.tab.listener

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable
import lib.lifecycle.HostLifecycleOwner

/**
 * 类职责：对外提供 Fragment 的调用凭证，并接收宿主回调。
 */
interface FragmentHolder {

    /** 调用凭证，调用方可取它来得到 Fragment */
    fun getFragmentCall(): Observable<Fragment>

    /** 绑定宿主回调 */
    fun setCallback(callback: HostLifecycleOwner)
}
