/*
 * Click callback that changes only state the activity owns: its binding layouts and its shared
 * stickerView. Because it touches views, it must run on the main thread after the binding exists.
 */
package app.background.sticker.ui

import android.view.View
import app.background.edit.BackgroundEditActivity
import app.bootstrap.EventBroadcaster
import app.util.codec.StringDecoder
import com.mc.cpyr.molule_change_background.sticker.StickerView

/**
 * kotlin 闭包：上报点击事件，显示两个面板、隐藏工具面板，并关闭贴纸编辑状态
 */
class EditModeSwitchHandler(
    private val activity: BackgroundEditActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        EventBroadcaster.instance.broadcast(StringDecoder.decode(byteArrayOf(), 149))
        activity.binding.progressLayout.visibility = View.VISIBLE
        activity.binding.editLayout.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the tools layout's space, so the other panels do not
        // shift.
        activity.binding.toolsLayout.visibility = View.INVISIBLE
        val stickerView: StickerView = activity.stickerView
        stickerView.isEditable = false
        // Requests a redraw so the view is drawn again with isEditable set to false.
        stickerView.invalidate()
    }
}
