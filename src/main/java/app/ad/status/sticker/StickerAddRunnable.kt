/*
 * Holds the view, sticker and position so the add can be posted and run later.
 */
package app.ad.status.sticker

import com.mc.cpyr.molule_change_background.sticker.StickerView

/** Adds a sticker once the view has been laid out. */
class StickerAddRunnable(
    private val view: StickerView,
    private val sticker: DrawableSticker,
    private val position: Int
) : Runnable {
    override fun run() {
        view.addSticker(sticker, position)
    }
}
