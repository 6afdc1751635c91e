package app.xmlconfig

import android.content.Context
import app.android.Components
import app.file.Logger
import app.util.codec.StringCodec
import app.util.text.StringBuilderCodec
import java.io.InputStream
import java.io.InputStreamReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import shaded.strings.StringDecoder

/**
 * Abstract XML configuration loader that reads config items from an XML stream.
 * Subclasses supply the stream from their specific source, such as an asset file.
 */
abstract class XmlConfigLoader {

    /** Root element tag name in the XML document. */
    abstract val rootTag: String

    var _items: List<ConfigItem> = ArrayList()

    /** Cache of the loaded items keyed by element name. */
    var itemsByKey = HashMap<String, ConfigItem>(16)

    /** Application context provided by the base app component. */
    val context: Context
        get() = Components.baseAppComponent.context()

    /** Returns all config items, loading lazily on first access. */
    fun getItems(): List<ConfigItem> {
        if (_items.isEmpty()) {
            try { load() } catch (e: Exception) {
                Logger.error(
                    e,
                    StringBuilderCodec.decode(
                        byteArrayOf(), 121,
                        StringBuilder().append(StringCodec.decode(byteArrayOf(), 74)).append(rootTag)
                    )
                )
            }
        }
        return _items
    }

    /** Returns the value for [key], or empty string. */
    fun getValue(key: String): String = itemsByKey[key]?.value ?: ""

    /** Reads the XML stream and populates the items list. */
    fun load() {
        val factory = XmlPullParserFactory.newInstance()
        val parser = factory.newPullParser()
        parser.setFeature(StringCodec.decode(byteArrayOf(), 9), false)
        openStream().use { stream ->
            InputStreamReader(stream, StringCodec.decode(byteArrayOf(), 43)).use { reader ->
                parser.setInput(reader)
                while (parser.next() != XmlPullParser.START_TAG) {}
                val loaded = parseItems(parser)
                synchronized(this) {
                    _items = loaded
                    itemsByKey.clear()
                    for (item in loaded) itemsByKey[item.key] = item
                }
            }
        }
    }

    /** Opens the XML input stream from the subclass-specific source. */
    abstract fun openStream(): InputStream

    /** Parses config items from the XML parser positioned at rootTag. */
    fun parseItems(parser: XmlPullParser): List<ConfigItem> {
        parser.require(XmlPullParser.START_TAG, null, rootTag)
        val items = mutableListOf<ConfigItem>()
        var item: ConfigItem? = null
        while (!(parser.next() == XmlPullParser.END_TAG && parser.name == rootTag)) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    // A nested element inside an item is skipped entirely
                    if (item != null) {
                        if (parser.eventType != XmlPullParser.START_TAG)
                            throw IllegalStateException()
                        var depth = 1
                        while (depth != 0) {
                            when (parser.next()) {
                                XmlPullParser.START_TAG -> depth++
                                XmlPullParser.END_TAG   -> depth--
                            }
                        }
                    } else item = ConfigItem(
                        parser.name,
                        ""
                    )
                }
                XmlPullParser.END_TAG -> {
                    item?.let { items.add(it) }
                    item = null
                }
                XmlPullParser.TEXT -> {
                    item?.value = parser.text ?: ""
                }
            }
        }
        return items
    }

    /** An individual configuration item with a key-value pair. */
    class ConfigItem(
        var key: String,
        var value: String
    ) {
        override fun equals(other: Any?): Boolean =
            if (this === other) true
            else if (other is ConfigItem) key == other.key && value == other.value
            else false

        override fun hashCode(): Int = key.hashCode() * 31 + value.hashCode()
        override fun toString(): String = StringBuilderCodec.decode(
            byteArrayOf(), 21,
            StringBuilder()
                .append(StringCodec.decode(byteArrayOf(), 13)).append(key)
                .append(StringDecoder.decode(byteArrayOf(), 183))
                .append(value)
        )
    }

    /** Loads XML config from an Android asset file. */
    open class AssetXmlLoader(
        val assetName: String,
        override val rootTag: String
    ) : XmlConfigLoader() {
        override fun openStream(): InputStream =
            context.assets.open(assetName)
    }

    /** The asset loader under the name its callers use. */
    class Impl(assetName: String, rootTag: String) : AssetXmlLoader(assetName, rootTag)

    companion object
}
