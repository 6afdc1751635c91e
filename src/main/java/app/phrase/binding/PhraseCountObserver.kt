/*
 * Formats three counters in the PhraseFragment whenever a Binding value is observed: the current
 * step, the capacity still free in the profile, and how many clicks are left. Each label follows
 * the same path. A decoded text is joined to the number, the number is located with indexOf, and a
 * colour span and a style span are applied over it with flag 33. The result is then set on the
 * view. Before the click label is written, the click count is also stored in fragment.countdown,
 * so other fragment code reads the value computed here.
 */
package app.phrase.binding

import android.graphics.Color
import android.text.SpannableString
import app.profile.detail.Binding
import app.util.codec.text.TextCipher
import app.util.span.text.BuilderStringDecoder
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import androidx.lifecycle.Observer
import support.text.StringDecoder

class PhraseCountObserver<T>(val fragment: PhraseFragment) : Observer<Any> {
    override  fun onChanged(t: Any) {
        val binding = t as Binding
        val s = binding.tick.step
        val index = PhraseFragment.DEFAULT_POSITION
        val num = s.toString()
        val stepView = fragment.binding.stepView
        val stepText = StringDecoder.decode(byteArrayOf(), 221) + num + ""
        val stepValues = arrayOf<String?>(num)
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a
        // recognised colour; a result of 0 (fully transparent) skips all span work for this label.
        val stepColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 92))
        val stepSpannable = SpannableString(stepText)
        // Colour and bold each value where it appears in the label
        if (stepColor != 0) {
            var i2 = 0
            val length = stepValues.size
            while (i2 < length) {
                val str = stepValues.get(i2)
                if (str != null) {
                    // The span starts at the first occurrence of the number anywhere in the full
                    // label; when the number is not found the loop stops and the text stays plain.
                    val start = stepText.indexOf(str)
                    if (start < 0) {
                        break
                    }
                    val end = str.length + start
                    // 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either
                    // edge of the number is not covered by the spans.
                    val flags = 33
                    BuilderStringDecoder.setColorSpan(
                        stepColor,
                        stepSpannable,
                        start,
                        end,
                        flags
                    )
                    BuilderStringDecoder.setStyleSpan(
                        1,
                        stepSpannable,
                        start,
                        end,
                        flags
                    )
                }
                i2++
            }
        }
        stepView.setText(stepSpannable)
        val profile = binding.profile
        val cp = profile.capacity
        val c = profile.count
        // Clamped at zero: capacity 10 and count 3 give 7, while capacity 3 and count 5 give 0
        // rather than -2.
        val remaining = if (cp > c) {
            cp - c
        } else 0
        val num2 = remaining.toString()
        val remainingView = fragment.binding.remainingView
        val remainingText = StringDecoder.decode(byteArrayOf(), 73) + num2 + ""
        val remainingValues = arrayOf<String?>(num2)
        val remainingColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 9))
        val remainingSpannable = SpannableString(remainingText)
        // Same highlighting pattern as the step label, with its own decoded colour.
        if (remainingColor != 0) {
            var i5 = 0
            val length2 = remainingValues.size
            while (i5 < length2) {
                val str2 = remainingValues.get(i5)
                if (str2 != null) {
                    val start = remainingText.indexOf(str2)
                    if (start < 0) {
                        break
                    }
                    val end = str2.length + start
                    val flags = 33
                    BuilderStringDecoder.setColorSpan(
                        remainingColor,
                        remainingSpannable,
                        start,
                        end,
                        flags
                    )
                    BuilderStringDecoder.setStyleSpan(
                        1,
                        remainingSpannable,
                        start,
                        end,
                        flags
                    )
                }
                i5++
            }
        }
        remainingView.setText(remainingSpannable)
        // For example, profile.size 2 gives 3, size 5 gives 0, and size 7 gives -2.
        val clicksLeft = 5 - profile.size
        // Stored on the fragment before the label is chosen, including zero and negative values.
        fragment.countdown = clicksLeft
        // At zero or below, the label shows a fixed decoded text with no number and no spans.
        if (clicksLeft <= 0) {
            fragment.binding.clickView.text =
                StringDecoder.decode(byteArrayOf(), 1)
        } else {
            val num3 = clicksLeft.toString()
            val clickView = fragment.binding.clickView
            val builder = StringBuilder()
            // The number is handed to appendDecoded along with the builder, and finishDecoded
            // returns the complete label that is searched below.
            BuilderStringDecoder.appendDecoded(byteArrayOf(), 24, builder, num3)
            val clickText = BuilderStringDecoder.finishDecoded(byteArrayOf(), 243, builder)
            val clickValues = arrayOf<String?>(num3)
            // This colour comes from TextCipher.decryptBase64 rather than StringDecoder; the same
            // zero check and parse failure apply.
            val clickColor = Color.parseColor(TextCipher.decryptBase64(byteArrayOf(), 253))
            val clickSpannable = SpannableString(clickText)
            if (clickColor != 0) {
                var i9 = 0
                val length3 = clickValues.size
                while (i9 < length3) {
                    val str4 = clickValues.get(i9)
                    if (str4 != null) {
                        val start = clickText.indexOf(str4)
                        if (start < 0) {
                            break
                        }
                        val end = str4.length + start
                        val flags = 33
                        BuilderStringDecoder.setColorSpan(
                            clickColor,
                            clickSpannable,
                            start,
                            end,
                            flags
                        )
                        BuilderStringDecoder.setStyleSpan(
                            1,
                            clickSpannable,
                            start,
                            end,
                            flags
                        )
                    }
                    i9++
                }
            }
            clickView.setText(clickSpannable)
        }
    }
}
