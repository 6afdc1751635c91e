/*
 * Binds each schedule item to one list row. It builds a label from the start value, a decoded
 * separator, the end value and the amount, then colors the text after a decoded separator
 * according to whether the end value equals the amount. The chb button's background, text and
 * enabled state come from the checked flag and that same comparison. Because chb is registered as
 * a child click view, taps on it reach the host through the adapter's child-click listener.
 */
package app.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.feature.main.lottery.wheel.model.LotteryConfig.ScheduleItem
import app.util.codec.decryptBase64
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.rmkandroidrza.dwuctsalgebra.R
import support.text.StringDecoder

class ProgressAdapter(list: List<ScheduleItem>)
    : BaseQuickAdapter<ScheduleItem, BaseViewHolder>(R.layout.x5h, list.toMutableList()) {

    init {
        addChildClickViewIds(R.id.chb)
    }

    override fun convert(holder: BaseViewHolder, item: ScheduleItem) {
        val end = item.endValue
        val total = item.amount
        val label = item.startValue.toString() + decryptBase64(ByteArray(0), 116) + end + "/" + total
        val spannable = SpannableString(label)
        // Example: an end value of 5 with an amount of 5 takes the cf0 color, while 3 with 5 takes
        // c50.
        if (end == total) {
            // If the decoded text is not in the label, indexOf returns -1, so the span starts at 0
            // and colors the whole label.
            val separatorIndex = label.indexOf(decryptBase64(ByteArray(0), 124), 0, false)
            spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.cf0)), separatorIndex + 1, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            val separatorIndex = label.indexOf(StringDecoder.decode(ByteArray(0), 196), 0, false)
            spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.c50)), separatorIndex + 1, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.setText(R.id.lh5, spannable)

        // Only a checked item leaves chb enabled. Unchecked items are disabled, with the z9z
        // background when the end value equals the amount and bl2 otherwise.
        if (item.checked) {
            holder.setBackgroundResource(R.id.chb, R.drawable.bl2).setText(R.id.chb, decryptBase64(ByteArray(0), 60)).setEnabled(R.id.chb, true)
        } else {
            if (end == total) {
                holder.setBackgroundResource(R.id.chb, R.drawable.z9z).setText(R.id.chb, decryptBase64(ByteArray(0), 179)).setEnabled(R.id.chb, false)
            } else {
                holder.setBackgroundResource(R.id.chb, R.drawable.bl2).setText(R.id.chb, decryptBase64(ByteArray(0), 198)).setEnabled(R.id.chb, false)
            }
        }
        if (item.startValue == 1) {
            holder.setImageResource(R.id.xda, R.drawable.lob)
        } else {
            holder.setImageResource(R.id.xda, R.drawable.vex)
        }
        holder.setText(R.id.beh, decryptBase64(ByteArray(0), 179) + item.amount + decryptBase64(ByteArray(0), 198))
    }

}
