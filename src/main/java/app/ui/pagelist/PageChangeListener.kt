package app.ui.pagelist

import android.view.View
import android.view.ViewTreeObserver
import app.camera.image.LogHelper2
import app.guide.model.SessionInfo
import app.util.codec.decryptBase64
import app.wallpaper.detail.DetailBinding
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import common.text.StringDecoder
import ui.wallpaper.popup.PageCallback

class PageChangeListener(
    val fragment: WallpaperDetailFragment
) : PageCallback {
    override fun onPageSettled(isNext: Boolean, position: Int) {
        LogHelper2.getInstance().log(decryptBase64(byteArrayOf(), 133) + position)
    }

    override fun onPageScrolled(targetPageIndex: Int, isNext: Boolean) {
        LogHelper2.getInstance().log(StringDecoder.decode(byteArrayOf(), 133) + targetPageIndex)
        fragment.currentPosition = targetPageIndex

        if (fragment.dataList[targetPageIndex] is SessionInfo) {
            (fragment.getBinding() as DetailBinding).videoView.visibility = View.VISIBLE
            WallpaperDetailFragment.showPage(fragment, targetPageIndex)

            (fragment.getBinding() as DetailBinding).titleText.text =
                (fragment.dataList[targetPageIndex] as SessionInfo).title

            if ((fragment.dataList[targetPageIndex] as SessionInfo).flag) {
                (fragment.getBinding() as DetailBinding).videoView.setVideoPath(decryptBase64(byteArrayOf(), 59))
                (fragment.getBinding() as DetailBinding).videoView.setPlayImgVisible(false)
            } else {
                fragment.startPlayback()
            }
        } else {
            (fragment.getBinding() as DetailBinding).videoView.visibility = View.INVISIBLE
            fragment.playerController().stop()
        }
    }

    override fun onPageReleased() {
        LogHelper2.getInstance().log(decryptBase64(byteArrayOf(), 206))
        if (fragment.dataList[fragment.currentPosition] is SessionInfo) {
            // Scroll to the current item once the list has been laid out.
            (fragment.getBinding() as DetailBinding).recyclerView
                .viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        (fragment.getBinding() as DetailBinding).recyclerView.scrollToPosition(fragment.currentPosition)
                        LogHelper2.getInstance().log(decryptBase64(byteArrayOf(), 19) + fragment.currentPosition)
                        WallpaperDetailFragment.showPage(fragment, fragment.currentPosition)
                        (fragment.getBinding() as DetailBinding).recyclerView
                            .viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                    }
                })
        }
    }
}
