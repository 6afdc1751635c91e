/*
 * Shows a popup offering to clear a byte total gathered from a lazily built PackageLoader, with
 * texts that show the total in colour and bold. shouldShowAsync works in the background: it resets
 * selectedItems and cacheSize, casts each result given to handleResult's callback to MenuItem,
 * adds its weight to the total, then rebuilds the token's open and terminator texts. shouldShow
 * only checks the stored total, so it is false until shouldShowAsync has filled it.
 * buildTaskConfig returns three named steps; the first passes each selected item to onAd and
 * subtracts its weight.
 */
package app.popup.scenes.model

import android.graphics.Color
import android.text.SpannableString
import app.ad.impl.PackageLoaderImpl
import app.ad.pkg.PackageLoader
import app.android.FileSizeFormatter
import app.catalog.model.MenuItem
import app.coroutines.DispatcherProvider
import app.lex.token.Group2
import app.lex.token.NamedPredicate
import app.lex.token.Token
import app.popup.scenes.PopupScenes
import app.util.codec.BuilderStringDecoder
import app.util.codec.decryptBase64
import app.util.text.StringDecoder
import net.rmkandroidrza.dwuctsalgebra.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class WechatCleanPopupScenes : PopupScenes() {

    /**
     * Lazy, so the loader is only built when shouldShowAsync or the first task step first reads
     * value.
     */
    private val cleanerLazy: Lazy<PackageLoader> =
        lazy { PackageLoaderImpl(StringDecoder.decode(byteArrayOf(), 159), StringDecoder.decode(byteArrayOf(), 124)) }

    /**
     * Filled together with cacheSize, so cacheSize stays equal to the sum of these items' weights.
     */
    private val selectedItems: MutableList<MenuItem> = mutableListOf()
    private var cacheSize: Long = 0L

    companion object {
        init {
            // Decoded once at class load; the result is not kept.
            decryptBase64(byteArrayOf(), 102)
        }
    }

    override fun getIconRes(): Int = R.drawable.rmm

    /**
     * At this point cacheSize may still be 0, so both texts show a zero size until shouldShowAsync
     * replaces open and terminator.
     */
    override fun createScene(): Token {
        return Token(
            1,
            decryptBase64(byteArrayOf(), 212),
            StringDecoder.decode(byteArrayOf(), 7),
            "",
            StringDecoder.decode(byteArrayOf(), 80),
            buildSummaryText(),
            decryptBase64(byteArrayOf(), 255),
            StringDecoder.decode(byteArrayOf(), 31),
            buildDetailText()
        ).apply {
            banner = 11
            label = ""
        }
    }

    fun buildSummaryText(): CharSequence {
        // Value and unit are joined with no separator, and this exact string is searched for again
        // to style it.
        val sizeText = FileSizeFormatter.formatter.sizeValue(cacheSize) + FileSizeFormatter.formatter.sizeUnit(cacheSize)
        val builder = StringBuilder()
        BuilderStringDecoder.appendDecoded(byteArrayOf(), 252, builder, sizeText)
        return BuilderStringDecoder.buildDecoded(byteArrayOf(), 59, builder)
            .withColorAndBold(sizeText, Color.parseColor(StringDecoder.decode(byteArrayOf(), 179)))
    }

    fun buildDetailText(): CharSequence {
        val sizeText = FileSizeFormatter.formatter.sizeValue(cacheSize) + FileSizeFormatter.formatter.sizeUnit(cacheSize)
        val builder = StringBuilder()
        BuilderStringDecoder.appendDecoded(byteArrayOf(), 53, builder, sizeText)
        return BuilderStringDecoder.buildDecoded(byteArrayOf(), 44, builder)
            .withColorAndBold(sizeText, Color.parseColor(StringDecoder.decode(byteArrayOf(), 121)))
    }

    // Colours and bolds the first occurrence of key; 1 = bold, 33 = SPAN_EXCLUSIVE_INCLUSIVE.
    private fun String.withColorAndBold(key: String, color: Int): SpannableString {
        val spannable = SpannableString(this)
        // A colour of 0 leaves the text unstyled.
        if (color != 0) {
            val start = indexOf(key)
            if (start < 0) {
                return spannable
            }
            // The end is exclusive, so a key of length 4 found at index 5 covers indices 5 to 8.
            BuilderStringDecoder.applyColorSpan(color, spannable, start, key.length + start, 33)
            BuilderStringDecoder.applyStyleSpan(1, spannable, start, key.length + start, 33)
        }
        return spannable
    }

    override fun shouldShow(item: Any?): Boolean {
        // 20 * 1024 * 1024 = 20,971,520 bytes; the check is strict, so exactly that size does not
        // show.
        return cacheSize > 20 * 1024 * 1024  // 20MB+ 才显示
    }

    override suspend fun shouldShowAsync(item: Any?): Boolean {
        return try {
            withContext(DispatcherProvider.background) {
                // Reset first so repeated calls do not count items twice.
                selectedItems.clear()
                cacheSize = 0L
                cleanerLazy.value.handleResult { result ->
                    val item = result as MenuItem
                    selectedItems.add(item)
                    cacheSize += item.weight
                }
                token().open = buildSummaryText()
                token().terminator = buildDetailText()
                true
            }
        } catch (e: Exception) {
            false
        }
    }

    override fun buildTaskConfig(): Group2 {
        val steps = mutableListOf<NamedPredicate>()
        steps.add(NamedPredicate(StringDecoder.decode(byteArrayOf(), 169)) {
            selectedItems.forEach { item ->
                cleanerLazy.value.onAd(item)
                // After all items run, cacheSize has dropped by their total weight, so it is 0 if
                // nothing changed it in between.
                cacheSize -= item.weight
            }
            // Each of the three steps waits 700 ms, about 2.1 s in all.
            delay(700); true
        })
        steps.add(NamedPredicate(StringDecoder.decode(byteArrayOf(), 251)) {
            delay(700); true
        })
        steps.add(NamedPredicate(decryptBase64(byteArrayOf(), 45)) {
            delay(700); true
        })
        return Group2(
            StringDecoder.decode(byteArrayOf(), 110),
            "",
            steps
        )
    }
}
