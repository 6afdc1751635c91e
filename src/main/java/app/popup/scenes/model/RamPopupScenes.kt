/*
 * Configures a popup scene whose token and task group describe a memory-freeing action.
 * createToken builds the token with marker 5, and getTaskData returns a Group2 of three named
 * steps held as suspending lambdas. The first step kills background apps and writes the count into
 * the shared token's separator. The other two steps only wait and report success.
 */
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
			1,
			StringDecoder.decode(byteArrayOf(), 171),
			StringCodec.decode(byteArrayOf(), 220),
			"",
			StringDecoder.decode(byteArrayOf(), 52),
			StringDecoder.decode(byteArrayOf(), 163),
			StringDecoder.decode(byteArrayOf(), 141),
			StringDecoder.decode(byteArrayOf(), 171),
			""
		).apply {
			this.marker = 5
		}
	}

	override fun getTaskData(): Group2 {
		val lines: List<NamedPredicate> = arrayListOf<NamedPredicate>(NamedPredicate(
			StringCodec.decode(byteArrayOf(), 174),
			{
				// The returned count is formatted into the message, and a decoded suffix is then
				// appended to form the separator text.
				val clearedApp: Int = ProcessCleaner.killBackgroundApps()
				val popupToken = token
				val message = StringBuilder()
				DecodedBuilder.appendInt(byteArrayOf(), 233, message, clearedApp)
				popupToken.separator = message.append(StringDecoder.decode(byteArrayOf(), 46)).toString()
				// Each step pauses 700 ms before it returns, so every step takes at least that
				// long.
				delay(700)
				return@NamedPredicate true
			}
		)).apply {
			add(NamedPredicate(
				StringDecoder.decode(byteArrayOf(), 86),
				{
					delay(700)
					val success = true
					// This step always returns true, so it never reports failure.
					return@NamedPredicate success
				}
			))

			add(NamedPredicate(
				StringCodec.decode(byteArrayOf(), 1),
				{
					delay(700)
					val success = true
					return@NamedPredicate success
				}
			))
		}

		// The second argument is left empty, and the three predicates built above go in as the
		// group's list.
		return Group2(
			StringCodec.decode(byteArrayOf(), 78),
			"",
			lines
		)
	}
}
