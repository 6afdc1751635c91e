/*
 * Responds to page events from the detail pager. Scrolling to a page records it as the fragment's
 * current index. For SessionInfo items it shows the video view, plays the item and sets its title;
 * for other items it hides the view and pauses the player. On release, a one-shot layout listener
 * scrolls back to the current index and plays it again.
 */
package app.ui.pagelist

import android.view.View
import android.view.ViewTreeObserver
import app.camera.image.LogHelper2
import app.guide.model.SessionInfo
import app.util.codec.decryptBase64
import lib.wallpaper.core.detail.databinding.DetailBinding
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import common.text.StringDecoder
import ui.wallpaper.popup.PageCallback

class PageChangeListener(
    val fragment: WallpaperDetailFragment
) : PageCallback {
    /**
     * Only logs the settled position and changes no fragment state.
     */
    override fun onPageSettled(isNext: Boolean, position: Int) {
        LogHelper2.getInstance().log(decryptBase64(byteArrayOf(), 133) + position)
    }

    override fun onPageScrolled(targetPageIndex: Int, isNext: Boolean) {
        LogHelper2.getInstance().log(StringDecoder.decode(byteArrayOf(), 133) + targetPageIndex)
        // The index is stored before the type check, so it follows every page, not only
        // SessionInfo ones; onPageReleased reads it later.
        fragment.currentIndex = targetPageIndex

        if (fragment.items[targetPageIndex] is SessionInfo) {
            (fragment.getBinding() as DetailBinding).videoView.visibility = View.VISIBLE
            fragment.playItem(targetPageIndex)

            (fragment.getBinding() as DetailBinding).titleText.text =
                (fragment.items[targetPageIndex] as SessionInfo).title

            // Flagged items get fixed content on the video view with the play image hidden, while
            // unflagged items let the fragment refresh its play button.
            if ((fragment.items[targetPageIndex] as SessionInfo).flag) {
                (fragment.getBinding() as DetailBinding).videoView.setContent(decryptBase64(byteArrayOf(), 59))
                (fragment.getBinding() as DetailBinding).videoView.setPlayImgVisible(false)
            } else {
                fragment.updatePlayButton()
            }
        } else {
            (fragment.getBinding() as DetailBinding).videoView.visibility = View.INVISIBLE
            // INVISIBLE rather than GONE keeps the video view's space in the layout while playback
            // is paused.
            fragment.videoPlayer.pause()
        }
    }

    override fun onPageReleased() {
        LogHelper2.getInstance().log(decryptBase64(byteArrayOf(), 206))
        // Playback resumes after layout only when the current item is a SessionInfo.
        if (fragment.items[fragment.currentIndex] is SessionInfo) {
            // Scroll to the current item once the list has been laid out.
            (fragment.getBinding() as DetailBinding).recyclerView
                .viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    // This runs after the next layout pass, when the list can scroll to the
                    // position, and the listener then removes itself so it fires once per release.
                    override fun onGlobalLayout() {
                        (fragment.getBinding() as DetailBinding).recyclerView.scrollToPosition(fragment.currentIndex)
                        LogHelper2.getInstance().log(decryptBase64(byteArrayOf(), 19) + fragment.currentIndex)
                        fragment.playItem(fragment.currentIndex)
                        (fragment.getBinding() as DetailBinding).recyclerView
                            .viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                    }
                })
        }
    }
}
