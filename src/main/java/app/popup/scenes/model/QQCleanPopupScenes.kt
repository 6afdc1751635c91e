/*
 * Collects a list of items from a package loader, sums their weights, and builds a popup whose
 * title and description show that total, formatted as a size with the size text coloured and
 * styled. checkScenes must run first because it fills items and totalSize, which shouldShow,
 * createPopupData and the task group read afterwards. The returned task group has three steps in
 * order; only the first does work, clearing every collected item and lowering the total, while
 * each step waits 700 ms and reports success.
 */
package app.popup.scenes.model

import kotlinx.coroutines.Dispatchers
import android.graphics.Color
import android.text.SpannableString
import app.ad.pkg.PackageLoader
import app.android.FileSizeFormatter as SizeFormatter
import app.catalog.model.MenuItem
import app.lex.token.Group2
import app.lex.token.NamedPredicate
import app.lex.token.Token
import app.popup.scenes.PopupScenes
import app.util.codec.BuilderStringDecoder
import app.util.codec.decryptBase64
import app.util.strings.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.rmkandroidrza.dwuctsalgebra.R

class QQCleanPopupScenes : PopupScenes() {

    /**
     * Created lazily on first use, so the loader is not built until checkScenes or the first task
     * runs.
     */
    private val manager by lazy {
        PackageLoader(decryptBase64(byteArrayOf(), 162), StringDecoder.decode(byteArrayOf(), 176))
    }
    /**
     * Filled by checkScenes and cleared at the start of each new check.
     */
    private val items = mutableListOf<MenuItem>()
    private var totalSize = 0L

    companion object {
        init {
            // Runs once when the class is loaded; the result is not used.
            StringDecoder.decode(byteArrayOf(), 87)
        }
    }

    /**
     * Catching Exception turns any failure during loading or text building into false, so the
     * scene is treated as unavailable instead of the error propagating.
     */
    override suspend fun checkScenes(item: Any?): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                // Resetting both values first keeps a repeated check from counting items twice.
                items.clear()
                totalSize = 0L
                manager.handleResult {
                    items.add(it)
                    totalSize += it.weight
                }
                // The texts are built only after loading ends, so they show the final total.
                token.open = buildHighlightedText()
                token.terminator = buildDescription()
                true
            }
        } catch (_: Exception) {
            false
        }
    }

    override fun shouldShow(item: Any?): Boolean {
        // 20971520 is 20 × 1024 × 1024, so the popup appears only when the summed weight is above
        // 20 MiB.
        return totalSize > 20971520L
    }

    override fun getTaskData(): Group2? {
        val taskList = mutableListOf<NamedPredicate>()
        taskList.add(
            NamedPredicate(
                StringDecoder.decode(byteArrayOf(), 150)
            ) {
                // Subtracting each weight keeps totalSize in step with what has been cleared; the
                // items list itself is not emptied here.
                items.forEach {
                    manager.clear(it)
                    totalSize -= it.weight
                }
                // The fixed delays give each step a visible duration.
                delay(700)
                true
            }
        )
        taskList.add(
            NamedPredicate(
                decryptBase64(byteArrayOf(), 118)
            ) {
                delay(700)
                true
            }
        )
        taskList.add(
            NamedPredicate(
                StringDecoder.decode(byteArrayOf(), 192)
            ) {
                delay(700)
                true
            }
        )
        val group2 = Group2(
            decryptBase64(byteArrayOf(), 88), "",
            taskList
        )
        return group2
    }

    override fun createPopupData(): Token {
        return Token(
            1, decryptBase64(byteArrayOf(), 254), decryptBase64(byteArrayOf(), 117), "",
            decryptBase64(byteArrayOf(), 54), buildHighlightedText(), decryptBase64(byteArrayOf(), 192),
            decryptBase64(byteArrayOf(), 68), buildDescription()
        ).apply {
            marking = 19
            tag = ""
        }
    }

    private fun buildDescription(): CharSequence {
        // The size string is used both as text inside the sentence and as the key to highlight, so
        // it must appear there unchanged to be found.
        val size = SizeFormatter.formatValue(totalSize) + SizeFormatter.formatUnit(totalSize)
        val builder = StringBuilder()
        BuilderStringDecoder.appendDescriptionPart(byteArrayOf(), 193, builder, size)
        val content = BuilderStringDecoder.finishDescription(byteArrayOf(), 147, builder)
        val color = Color.parseColor(decryptBase64(byteArrayOf(), 120))
        val keys = arrayOf<String?>(size)
        val text = SpannableString(content)
        // A parsed colour of 0 skips all styling and returns the plain text.
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = content.indexOf(key)
                    // If the size text is not found in the sentence, the unstyled text is returned
                    // early.
                    if (start < 0) {
                        return text
                    }
                    BuilderStringDecoder.setColorSpan(color, text, start, key.length + start, 33)
                    BuilderStringDecoder.setStyleSpan(1, text, start, key.length + start, 33)
                }
            }
        }
        return text
    }

    private fun buildHighlightedText(): CharSequence {
        // Same highlighting steps as buildDescription, using the title text and its own colour.
        val size = SizeFormatter.formatValue(totalSize) + SizeFormatter.formatUnit(totalSize)
        val builder = StringBuilder()
        BuilderStringDecoder.appendTitlePart(byteArrayOf(), 182, builder, size)
        val content = BuilderStringDecoder.finishTitle(byteArrayOf(), 189, builder)
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 171))
        val keys = arrayOf<String?>(size)
        val text = SpannableString(content)
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = content.indexOf(key)
                    if (start < 0) {
                        return text
                    }
                    BuilderStringDecoder.setColorSpan(color, text, start, key.length + start, 33)
                    BuilderStringDecoder.setStyleSpan(1, text, start, key.length + start, 33)
                }
            }
        }
        return text
    }

    override fun getIconRes(): Int {
        return R.drawable.av6
    }
}
