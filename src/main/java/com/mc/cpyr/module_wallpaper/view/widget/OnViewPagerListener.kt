package com.mc.cpyr.module_wallpaper.view.widget

/**
 * 整页滑动列表的选中回调
 */
fun interface OnViewPagerListener {
    fun onPageSelected(position: Int)
}
