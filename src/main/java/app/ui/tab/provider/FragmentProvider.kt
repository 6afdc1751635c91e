package app.ui.tab.provider

import androidx.fragment.app.Fragment

/**
 * 类职责：定义一个契约——随时产出一个 [Fragment] 实例。
 */
interface FragmentProvider {

    /** 调用它就产生一个 Fragment 实例 */
    fun getFragment(): Fragment
}
