/*
 * Fetches hot search terms off the main thread, trims and shuffles them, then publishes the
 * outcome to the hotwordsSource of the given object as a Resource success or error.
 */
package app.search.history.ui

import OOO0OO.oOoo0oo0.o0oo00o_2

import app.common.lib.base.arch.data.Resource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SearchLoader(private val repository: SearchViewModel) {
    suspend fun load() {

        // At most 10 terms, in random order; an empty list when nothing was found
        val terms = try {
            // Any exception from the fetch becomes null and selects the error branch below, while
            // a null or empty result still yields an empty success.
            withContext(Dispatchers.IO) {
                repository
                    .fetchHotwords()
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { if (it.size > 10) it.subList(0, 10) else it }
                    ?.toMutableList()?.apply {
                        shuffle()
                    } ?: mutableListOf<SearchTerm>().apply {
                    shuffle()
                }
            }
        } catch (ignored: Exception) {
            null
        }

        if (terms != null) {
            // toList publishes a copy, separate from the mutable list that was shuffled.
            repository.hotwordsSource.setValue(Resource.Success(terms.toList()))
        } else {
            // A failure is only reported while no successful result is present
            val noData = repository.hotwordsSource.value
            if (noData == null || !noData.isSuccess()) {
                repository.hotwordsSource.setValue(Resource.Error(o0oo00o_2.ooOO00o0(byteArrayOf(), 33), mutableListOf()))
            }
        }
    }
}
