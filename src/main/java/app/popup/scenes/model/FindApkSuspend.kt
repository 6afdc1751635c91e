package app.popup.scenes.model

import android.graphics.Color
import android.text.SpannableString
import com.util.codec.string.core.decryptBase64
import com.util.text.helper.BuilderStringDecoder

class FindApkSuspend(private val scenes: AppRemovePopupScenes) {
    suspend operator fun invoke(): Boolean {
        val bite = (1..10).random().toString()
        val builder = StringBuilder()
        BuilderStringDecoder.appendDecoded(byteArrayOf(), 181, builder, bite)
        val item = BuilderStringDecoder.buildWithDecoded(byteArrayOf(), 160, builder)
        val token = scenes.buildTask()
        val keys = arrayOf<String?>(bite)
        val color = Color.parseColor(byteArrayOf().decryptBase64(167))
        val spannable = SpannableString(item)
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = item.indexOf(key)
                    // Highlighting stops at the first key missing from the text
                    if (start < 0) {
                        break
                    }
                    BuilderStringDecoder.setColorSpan(color, spannable, start, key.length + start, 33)
                }
            }
        }
        token.close = spannable
        return true
    }

}
