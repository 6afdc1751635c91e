package app.hot.input

import androidx.lifecycle.MutableLiveData
import app.catalog.model.CodedValue
import app.ui.base.ApiViewModel
import app.ui.components.SessionInfo
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider

/** The hot-news page: the hot list the widget's worker keeps, a page at a time. */
class HotInputViewModel : ApiViewModel() {

    val hotNews = MutableLiveData<CodedValue<List<SessionInfo>>>()

    var page = 0

    fun loadData(refresh: Boolean) {
        if (refresh) {
            page = 0
        }
        val all = HotWidgetProvider.state.items.orEmpty()
        val from = page * PAGE_SIZE
        val items = if (from < all.size) all.subList(from, minOf(all.size, from + PAGE_SIZE)) else emptyList()
        page++
        hotNews.value = CodedValue(0, null, items)
    }

    /** Rows for the list: the news that has a title to show. */
    fun mapItems(refresh: Boolean, list: List<SessionInfo>): List<SessionInfo> {
        return list.filter { !it.description.isNullOrEmpty() }
    }

    companion object {
        const val PAGE_SIZE = 15
    }
}
