/*
 * Receives page settle, scroll and release notifications from a pager.
 */
package ui.wallpaper.popup

/**
 * 页面切换回调
 */
interface PageCallback {
    fun onPageSettled(isNext: Boolean, position: Int)
    fun onPageScrolled(position: Int, forward: Boolean)
    fun onPageReleased()
}
