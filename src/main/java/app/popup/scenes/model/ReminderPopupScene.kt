package app.popup.scenes.model

import android.graphics.Color
import android.text.SpannableString
import com.util.codec.string.core.decryptBase64
import lib.strings.StringDecoder
import net.rmkandroidrza.dwuctsalgebra.R
import com.util.text.helper.BuilderStringDecoder
import app.popup.scenes.PopupScenes
import app.lex.token.Group2 as PopupGroup
import app.lex.token.Token

class ReminderPopupScene : PopupScenes() {
    override fun getIconRes(): Int {
        return R.drawable.kxg
    }

    override suspend fun show(value: Any?): Boolean {
        val b = (value as? String)?.toIntOrNull() ?: 4
        val builder = StringBuilder().append(b - 1)
        val item = BuilderStringDecoder.finishWithDecoded(byteArrayOf(), 47, builder)
        val token = buildTask()
        val compose = "${StringDecoder.decode(byteArrayOf(), 27)}$item"
        val color = Color.parseColor(byteArrayOf().decryptBase64(172))
        val keys = arrayOf<String?>("$item")
        val spannable = SpannableString(compose)
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = compose.indexOf(key)
                    // Highlighting stops at the first key missing from the text
                    if (start < 0) {
                        break
                    }
                    BuilderStringDecoder.setColorSpan(color, spannable, start, key.length + start, 33)
                    BuilderStringDecoder.setStyleSpan(1, spannable, start, key.length + start, 33)
                }
            }
        }
        token.open = spannable
        return true
    }

    override fun buildConfig(): Token {
        val token = Token(
            9,
            byteArrayOf().decryptBase64(83),
            "",
            "",
            StringDecoder.decode(byteArrayOf(), 99),
            byteArrayOf().decryptBase64(231),
            byteArrayOf().decryptBase64(84),
            "",
            "",
            false
        )
        token.marker = 25
        return token
    }

    override fun getGroup(): PopupGroup? {
        return null
    }

}
