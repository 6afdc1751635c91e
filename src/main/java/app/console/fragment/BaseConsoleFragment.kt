/*
 * A base console page: the subclass supplies the binding, its RecyclerView and a suspend builder
 * of rows. Once the view exists, a coroutine bound to the view lifecycle builds the rows, resolves
 * each row's value in turn, hands the whole list to the adapter and then calls onReady. The
 * adapter shows each row as a two-line platform list item, with the label above the value.
 */
package app.console.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

/**
 * A console page: a list of label/value rows. [buildConsoleItems] gives the rows; each row's value
 * is resolved once the list is built, then [onReady] is called.
 */
abstract class BaseConsoleFragment : Fragment() {

    /**
     * One adapter per fragment, starting empty, so the list and items show nothing until the build
     * finishes.
     */
    private val adapter = ConsoleAdapter()

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun getRecyclerView(): RecyclerView

    abstract suspend fun buildConsoleItems(): ArrayList<ConsoleItem>

    open fun onReady() {}

    fun addItem(items: ArrayList<ConsoleItem>, item: ConsoleItem) {
        items.add(item)
    }

    /** The rows shown now. */
    val items: List<ConsoleItem>
        get() = adapter.items

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createBinding(inflater, container).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = getRecyclerView()
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Because the coroutine runs in the view's lifecycleScope, destroying the view mid-build
        // cancels it and onReady is never called.
        viewLifecycleOwner.lifecycleScope.launch {
            val built = buildConsoleItems()
            // Values are resolved one after another, so one slow row delays every row and onReady.
            for (item in built) {
                item.value = item.resolve()
            }
            // The rows are swapped in only after all of them have resolved, and then a full
            // refresh redraws the list.
            adapter.items = built
            adapter.notifyDataSetChanged()
            onReady()
        }
    }

    private class ConsoleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<ConsoleItem> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // simple_list_item_2 provides text1 and text2, which onBindViewHolder fills with the
            // label and the value.
            val row = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = item.text
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = item.value
        }

        override fun getItemCount(): Int = items.size
    }
}

/** A console row: its label [text] and the [value] it resolves to. */
abstract class ConsoleItem(var text: CharSequence) {
    var value: CharSequence = ""

    abstract suspend fun resolve(): CharSequence
}

/** A row whose value comes from [resolveValue]; [defaultValue] when there is none. */
abstract class ValueSource(text: CharSequence) : ConsoleItem(text) {
    open val defaultValue: CharSequence = ""

    abstract suspend fun resolveValue(): CharSequence

    /**
     * An empty resolved value falls back to defaultValue; for example, resolveValue returning ""
     * shows defaultValue instead.
     */
    override suspend fun resolve(): CharSequence = resolveValue().ifEmpty { defaultValue }
}
