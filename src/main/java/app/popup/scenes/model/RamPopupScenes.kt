package app.popup.scenes.model

import app.cleaner.ProcessCleaner
import app.popup.scenes.PopupScenes
import app.lex.token.Group2
import app.lex.token.NamedPredicate
import app.lex.token.Token
import app.util.codec.StringCodec
import app.util.text.DecodedBuilder
import kotlinx.coroutines.delay
import net.rmkandroidrza.dwuctsalgebra.R
import strings.decoder.StringDecoder

internal class RamPopupScenes : PopupScenes() {

	override fun getIconRes(): Int = R.drawable.dni

	override fun createToken(): Token {
		return Token(
			currentIndex = 1,
			lineName = StringDecoder.decode(byteArrayOf(), 171),
			lineCategory = StringCodec.decode(byteArrayOf(), 220),
			separator = "",
			terminator = StringDecoder.decode(byteArrayOf(), 52),
			lightRadius = StringDecoder.decode(byteArrayOf(), 163),
			separatesId = StringDecoder.decode(byteArrayOf(), 141),
			iconName = StringDecoder.decode(byteArrayOf(), 171),
			equipName = ""
		).apply {
			this.marker = 5
		}
	}

	override fun getTaskData(): Group2 {
		val lines: List<NamedPredicate> = arrayListOf<NamedPredicate>(NamedPredicate(
			label = StringCodec.decode(byteArrayOf(), 174),
			action = {
				val clearedApp: Int = ProcessCleaner.killBackgroundApps()
				val popupToken = token
				val message = StringBuilder()
				DecodedBuilder.appendInt(byteArrayOf(), 233, message, clearedApp)
				popupToken.separator = message.append(StringDecoder.decode(byteArrayOf(), 46)).toString()
				delay(700)
				return@NamedPredicate true
			}
		)).apply {
			add(NamedPredicate(
				label = StringDecoder.decode(byteArrayOf(), 86),
				action = {
					delay(700)
					val success = true
					return@NamedPredicate success
				}
			))

			add(NamedPredicate(
				label = StringCodec.decode(byteArrayOf(), 1),
				action = {
					delay(700)
					val success = true
					return@NamedPredicate success
				}
			))
		}

		return Group2(
			tag = StringCodec.decode(byteArrayOf(), 78),
			color = "",
			lines = lines
		)
	}
}
