package app.background.sticker.ui

import android.util.Log
import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity
import app.net.http.ModelItem
import app.net.http.ModelListResponse
import app.util.codec.StringDecoder
import app.util.codec.decryptBase64

class GroupedListObserver(private val host: BackgroundEditActivity) : Observer<ModelListResponse> {

    override fun onChanged(r: ModelListResponse) {

        val viewModel = host.stickerViewModel
        viewModel.publishTypes(r)
        val m = r.models.orEmpty()

        if (m.isNotEmpty()) {
            Log.d(StringDecoder.decode(byteArrayOf(), 202), decryptBase64(byteArrayOf(), 166) + m.get(0) + " ")
            val adapter = host.adapter;
            adapter.setList(m.groupBy { it.type }.values.flatten())

        }

        // Tab index -> [start, end) positions of that tab's section in the shown list
        val map = HashMap<Int, List<Int>>()

        // Group models by type in the order they appear in the response
        val groupedByType = LinkedHashMap<String, MutableList<ModelItem>>()

        for (model in m) {
            val type = model.type!!
            // Create type section if it doesn't exist yet
            val modelsOfType = groupedByType.getOrPut(type) { mutableListOf() }
            modelsOfType.add(model)
        }
        // the tabs list the types by their sort value: each section goes under its tab's index
        val tabOrder = groupedByType.values.sortedBy { it[0].typeSort!!.toInt() }
        var offset = 0
        for ((_, value) in groupedByType) {
            val start = offset
            map.put(tabOrder.indexOf(value), listOf(start, (value.size + offset)))
            offset += value.size
        }

        host.selectionMap = map
    }
}
