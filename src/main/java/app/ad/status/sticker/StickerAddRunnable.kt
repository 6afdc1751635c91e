package app.ad.status.sticker

import com.mc.cpyr.molule_change_background.sticker.StickerView

/**
 * 贴纸画布布局完成后再加贴纸（位置需要画布尺寸）
 */
class StickerAddRunnable(
    private val view: StickerView,
    private val sticker: DrawableSticker,
    private val position: Int
) : Runnable {
    override fun run() {
        view.addSticker(sticker, position)
    }
}
