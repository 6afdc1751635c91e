/*
 * When invoked, dispatches an event through EventBroadcaster, then updates the detail player's
 * title, hides its play image and flags the current item.
 */
package app.ui.pagelist

import OOO0OO.oOoo0oo0.o0oo00o_2
import app.bootstrap.EventBroadcaster
import app.guide.model.SessionInfo
import app.util.codec.text.cipher.decryptBase64
import kotlin.jvm.internal.Lambda
import lib.wallpaper.core.detail.databinding.DetailBinding

/**
 * 更新播放器标题并隐藏播放按钮，同时标记当前条目
 */
class ResetPlayLambda(val owner: UnlockResultHandler) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        EventBroadcaster.instance.dispatchEvent(decryptBase64(byteArrayOf(), 19))
        (owner.fragment.getBinding() as DetailBinding).playerView.setTitle(o0oo00o_2.ooOO00o0(byteArrayOf(), 101))
        (owner.fragment.getBinding() as DetailBinding).playerView.setPlayImgVisible(false)
        (owner.fragment.items[owner.fragment.currentIndex] as SessionInfo).flag = true
        return Unit
    }
}
