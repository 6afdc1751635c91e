/*
 * Builds a message containing a random number from 1 to 10, colors that number inside the message,
 * and stores the results on the popup's shared token. cleanApk sets token.separator to a decoded
 * string and token.terminator to the colored text, so the token holds both once it returns.
 */
package app.popup.scenes.model

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import app.util.codec.StringCodec
import app.util.text.DecodedBuilder
import kotlin.random.Random
import strings.decoder.StringDecoder

internal class AppRemovePopupCleanApk(private val popup: AppRemovePopupScenes) {

	suspend fun cleanApk() {
		// The random roll seeds the builder, e.g. a roll of 7 starts it as "7" before decoded text
		// is appended.
		val builder = StringBuilder().append((1..10).random(Random))
		val saved: String = DecodedBuilder.appendAndBuild(byteArrayOf(), 25, builder)

		val contentBuilder = StringBuilder()
		// The saved string is embedded in the content, so the indexOf search below is expected to
		// find it.
		DecodedBuilder.appendString(byteArrayOf(), 111, contentBuilder, saved)
		val content: String = DecodedBuilder.completeAndBuild(byteArrayOf(), 88, contentBuilder)

		popup.token.separator = StringDecoder.decode(byteArrayOf(), 158)

		val token = popup.token
		val keys = arrayOf<String?>(saved)
		val color = Color.parseColor(StringCodec.decode(byteArrayOf(), 204))

		// Colors each key found in the content; stops at the first key that is missing
		val spannable = SpannableString(content)
		// A parsed color of 0 skips all highlighting, and terminator then gets the content
		// uncolored.
		if (color != 0) {
			for (key in keys) {
				if (key != null) {
					val index = content.indexOf(key)
					if (index < 0) {
						break
					}
					// The span end is exclusive, e.g. key "7" found at index 12 colors the range
					// 12 to 13.
					DecodedBuilder.setColorSpan(color, spannable, index, key.length + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
					key.length
				}
			}
		}
		token.terminator = spannable
	}
}
