/*
 * Builds the list of entries for a console screen. buildConsoleItems reads an asset folder listing
 * and an XML configuration on the IO dispatcher, then wraps each source in a ValueSource subclass
 * that produces its value when asked. It adds two config entries only when the configuration has
 * items, then one entry per asset, then four resource-string entries. The binding must be set by
 * createBinding before the other methods read it.
 */
package app.console.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.console.fragment.databinding.ConsoleFragmentBinding
import app.shared.text.codec.runtime.TextDecoder
import app.xmlconfig.XmlConfigLoader
import common.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConsoleFragment3 : BaseConsoleFragment() {
    companion object {
    }

    /**
     * Set in createBinding; reading this lateinit field before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ConsoleFragmentBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ConsoleFragmentBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onCreateView in the fragment lifecycle, so binding is already assigned here.
        binding.title = StringDecoder.decode(byteArrayOf(), 212)
    }

    override fun onReady() {
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override suspend fun buildConsoleItems(): ArrayList<ConsoleItem> {
        val activity = requireActivity()
        val hasAssets = withContext(Dispatchers.IO) {
            val assets = activity.assets
            // Undo the chained XOR on the name of the asset folder to list
            val bs = ByteArray(1)
            // Each later byte is XORed with its still-encoded predecessor, walking backwards; with
            // a one-byte array the range is empty and only the step below applies.
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (140 xor bs[0].toInt()).toByte()
            assets.list(String(bs, Charsets.UTF_8))
        }

        // This is an initial capacity only, so the list still grows past it: three assets give 5,
        // though up to 9 entries may follow.
        val items = ArrayList<ConsoleItem>((hasAssets?.size ?: 0) + 2)
        val xmlConfig: app.xmlconfig.XmlConfigLoader =
            XmlConfigLoader.Impl(
                TextDecoder.decode(byteArrayOf(), 66),
                StringDecoder.decode(byteArrayOf(), 122)
            )
        val xmlItems = withContext(Dispatchers.IO) {
            xmlConfig.getItems()
        }
        // A null result and an empty result both skip the two config entries.
        if(!xmlItems.isNullOrEmpty()) {
            addItem(
                items, VersionValueItem(
                    TextDecoder.decode(byteArrayOf(), 63),
                    xmlConfig,
                    TextDecoder.decode(byteArrayOf(), 175)
                )
            )


            addItem(
                items, VersionValueItem(
                    TextDecoder.decode(byteArrayOf(), 214),
                    xmlConfig,
                    StringDecoder.decode(byteArrayOf(), 141)
                )
            )

        }


        // A null listing adds nothing; otherwise each name becomes one entry, in listing order.
        if (hasAssets != null) {
            for (asset in hasAssets) {
                addItem(items, DashSplitSequence(asset))
            }
        }

        addItem(items, ResourceStringItem(requireContext(), StringDecoder.decode(byteArrayOf(), 177)))
        addItem(items, ResourceStringItem(requireContext(), TextDecoder.decode(byteArrayOf(), 64)))
            addItem(items, ResourceStringItem(requireContext(), TextDecoder.decode(byteArrayOf(), 91)))
        addItem(items, ResourceStringItem(requireContext(), TextDecoder.decode(byteArrayOf(), 98)))

        return items
    }

    class DashSplitSequence(sequence: CharSequence) : ValueSource(sequence) {
        override suspend fun resolveValue(): CharSequence {
            // Splits at the first dash, so "a-b-c" returns "b-c" and leaves text as "a". A later
            // call then finds no dash and returns defaultValue.
            val dashIndex = text.indexOf('-')
            if (dashIndex != -1) {
                val firstPart = text.subSequence(0, dashIndex)
                val secondPart = text.subSequence(dashIndex + 1, text.length)
                text = firstPart
                return secondPart;
            }
            return defaultValue
        }
    }

    class VersionValueItem(
        sequence: CharSequence,
        private val version: app.xmlconfig.XmlConfigLoader,
        private val label: String
    ) : ValueSource(sequence) {
        override suspend fun resolveValue(): CharSequence {
            // Queries the shared loader again on every call.
            return version.getValue(label)
        }
    }

    class ResourceStringItem(private val context: Context, text: String) : ValueSource(text) {
        override suspend fun resolveValue(): CharSequence {
            val identifier = context.resources.getIdentifier(
                text.toString(), StringDecoder.decode(byteArrayOf(), 172),
                context.packageName
            )
            // getIdentifier returns 0 when no resource has that name, so a missing name gives an
            // empty string instead of throwing.
            return if (identifier != 0) context.resources.getString(identifier) else ""
        }
    }
}
