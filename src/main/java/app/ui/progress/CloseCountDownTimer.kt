/*
 * Counts down on a CountDownCloseView. Each tick shows the view's own countDownSeconds and then
 * decrements it; millisUntilFinished is only logged. When the timer finishes, it hides the count
 * text, shows the close icon and enables the view.
 */
package app.ui.progress

import android.os.CountDownTimer
import android.view.View
import app.util.codec.text.crypto.Decrypt
import com.mc.cpyr.lib_common.widgets.CountDownCloseView

/**
 * 倒计时
 *
 * @param millisInFuture 倒计时的总数
 * @param countDownInterval 更新间隔时间
 */
class CloseCountDownTimer(
    @JvmField val view: CountDownCloseView,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {


    override fun onFinish() {
        //倒计时结束后，隐藏倒计时文字并显示关闭图标
        CountDownCloseView.logOf(view).log(Decrypt.decryptBase64(byteArrayOf(), 245))
        view.countText.visibility = View.GONE
        view.closeIcon.visibility = View.VISIBLE
        this.cancel()
        view.isEnabled = true
    }

    override fun onTick(millisUntilFinished: Long) {
        CountDownCloseView.logOf(view).log(Decrypt.decryptBase64(byteArrayOf(), 247) + millisUntilFinished)
        view.countText.text = view.countDownSeconds.toString()
        // The decrement happens after the number is displayed, so the first tick shows the
        // starting count.
        view.countDownSeconds -= 1
    }


}
