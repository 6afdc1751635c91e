/*
 * Holds one mutable flag that starts false; the fragment adds no behavior of its own.
 */
package com.vellafen.openlib.ui.about

import androidx.fragment.app.Fragment

/**
 * 关于页面
 * feedFlag 为信息流开关，由回调设置
 */
class AboutFragment : Fragment() {
    var feedFlag = false
}
