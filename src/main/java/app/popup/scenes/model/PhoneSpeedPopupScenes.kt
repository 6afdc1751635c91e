/*
 * Defines a popup scene that kills background apps and reports the result through three timed
 * steps. createPopupModel builds the Token that the popup shows, and getTaskData returns a Group2
 * that holds three NamedPredicate steps. The first step writes the freed amount into
 * popupModel.separator, so popupModel must be set before that step runs. Each step waits 700 ms
 * and then returns true.
 */
package app.popup.scenes.model

import app.cleaner.ProcessCleaner
import app.lex.token.Group2
import app.lex.token.NamedPredicate
import app.lex.token.Token
import app.popup.scenes.PopupScenes
import app.util.codec.StringCipher
import app.util.text.BuilderStringDecoder
import net.rmkandroidrza.dwuctsalgebra.R
import text.codec.StringDecoder

class PhoneSpeedPopupScenes : PopupScenes() {

    override fun createPopupModel(): Token {
        val model = Token(
            1,
            StringDecoder.decode(byteArrayOf(), 249),
            StringDecoder.decode(byteArrayOf(), 180),
            "",
            StringDecoder.decode(byteArrayOf(), 115),
            StringDecoder.decode(byteArrayOf(), 121),
            StringDecoder.decode(byteArrayOf(), 116),
            StringCipher.decrypt(byteArrayOf(), 209),
            ""
        )
        model.revision = 7
        return model
    }

    override fun getTaskData(): Group2 {
        val tasks = mutableListOf<NamedPredicate>()
        tasks.add(NamedPredicate(StringCipher.decrypt(byteArrayOf(), 225)) {
            // The freed value goes after a decoded prefix and before a decoded suffix, and the
            // joined text replaces the model's separator.
            val memFreed = ProcessCleaner.killBackgroundApps()
            val builder = StringBuilder()
            BuilderStringDecoder.appendDecodedInt(byteArrayOf(), 212, builder, memFreed)
            popupModel.separator = builder.append(StringDecoder.decode(byteArrayOf(), 30)).toString()
            // delay is a suspending call, so each step lambda has to run inside a coroutine.
            kotlinx.coroutines.delay(700)
            true
        })
        tasks.add(NamedPredicate(StringCipher.decrypt(byteArrayOf(), 18)) {
            kotlinx.coroutines.delay(700)
            true
        })
        tasks.add(NamedPredicate(StringDecoder.decode(byteArrayOf(), 56)) {
            kotlinx.coroutines.delay(700)
            true
        })
        return Group2(StringCipher.decrypt(byteArrayOf(), 160), "", tasks)
    }

    override fun getIconRes(): Int {
        return R.drawable.yv5
    }
}
