/*
 * Observes animation events for the red packet dialog. When an event is retained, it writes the
 * event's label followed by 元 into the dialog's money text, enlarges the label's characters and
 * passes the same range to SpanHelper with a parsed color.
 */
package app.mirorio.redpacket

import androidx.lifecycle.Observer
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import app.ui.animation.AnimationEvent
import app.common.lib.core.databinding.RedPacketBinding

/**
 * 红包弹窗相关Observer
 */
class RedPacketAmountObserver<T>(
   val holder: RedPacketObserver
) : Observer<T> {
    override fun onChanged(t: T) {
        // Every value must be an AnimationEvent and the dialog's binding a RedPacketBinding, or
        // these casts throw; events that are not retained leave the text as it was.
        if ((t as AnimationEvent).isRetained()) {
            val amountView: TextView = (holder.dialog.binding as RedPacketBinding).moneyText
            val amountText: String = t.label + '元'
            val amount: String? = t.label
            val highlightColor = Color.parseColor(
                oo000.o0O0oo00.oo00OooO.oO0ooooo.oO0ooooo.oO0ooooo(byteArrayOf(), 175)
            )

            //将金额文本转为Spanned，并更改金额的文字样式
            val charSequence = SpannableString(amountText)
            // A null label or a zero color skips styling, and the plain text is set.
            if (amount != null && highlightColor != 0) {
                val start: Int = amountText.indexOf(amount)
                // For label "8.88" the text "8.88元" gives start 0 and end 4, so only the digits
                // get the 53 dp size while 元 keeps the view's own size.
                if (start >= 0) {
                    //用SpannableString.setSpan设置文本部分的大小和颜色
                    val end: Int =
                        amount.length + start
                    charSequence.setSpan(
                        AbsoluteSizeSpan(53, true),
                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    oo000.o0O0oo00.ooOoo0oo.oO0ooooo.SpanHelper.setForegroundColor(highlightColor, charSequence, start, amount.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    amount.length
                }
            }
            amountView.setText(charSequence)
        }
    }
}
