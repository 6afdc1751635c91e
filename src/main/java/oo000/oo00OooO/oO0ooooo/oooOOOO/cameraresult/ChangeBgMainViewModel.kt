/*
 * Fetches background models on an IO coroutine as soon as the view model is created. The full
 * response is posted to backgrounds. When the response holds models, it also posts the distinct
 * type names, ordered by typeSort, to types. Any failure during loading is swallowed.
 */
package oo000.oo00OooO.oO0ooooo.oooOOOO.cameraresult

import kotlinx.coroutines.Dispatchers
import app.bootstrap.DebugCache
import app.base.ui.BaseViewModel
import app.net.http.ModelItem
import app.net.http.ModelListResponse
import app.net.http.repository.ImageNetDataRepository
import app.camera.image.LogHelper2
import app.util.codec.text.cipher.decryptBase64
import common.observable.ObservableSource
import shared.text.StringDecoder

class ChangeBgMainViewModel : BaseViewModel() {
    private val repository by lazy { ImageNetDataRepository() }
    val backgrounds: ObservableSource<ModelListResponse> = ObservableSource()
    val types: ObservableSource<List<String>> = ObservableSource()

    init {
        loadBackgrounds()
    }

    /**
     * Only the first model seen for each type is kept, and its typeSort decides the order. For
     * example, models (A, 2), (B, 1), (A, 0) keep A(2) and B(1) and post [B, A].
     */
    fun publishTypes(imageData: ModelListResponse) {
        val result = ArrayList<String>()
        val seen = HashSet<String>()
        val unique = ArrayList<ModelItem>()
        for (model in imageData.models.orEmpty()) {
            if (seen.add(model.type!!)) unique.add(model)
        }
        for (item in unique.sortedWith(TypeComparator())) {
            result.add(item.type!!)
        }
        types.postValue(result)
    }

    fun loadBackgrounds() {
        launch(Dispatchers.IO) {
            try {
                LogHelper2.instance.log(StringDecoder.decode(byteArrayOf(), 53))
                val data = repository.getImageDataFromNet()!!
                // Backgrounds is posted before the emptiness check, so an empty response still
                // reaches observers, but types is left unchanged.
                backgrounds.postValue(data)
                if (data.models!!.isNotEmpty()) {
                    LogHelper2.instance.log(
                        StringDecoder.decode(byteArrayOf(), 52) + data.models!![0]
                    )
                    publishTypes(data)
                } else {
                    LogHelper2.instance.log(decryptBase64(byteArrayOf(), 16))
                }
            } catch (e: Throwable) {
                if (DebugCache.instance.hasMarker()) {
                    e.printStackTrace()
                }
            }
        }
    }

    private class TypeComparator : Comparator<ModelItem> {
        override fun compare(first: ModelItem, second: ModelItem): Int {
            // The comparison is numeric, not textual, so a typeSort of "10" sorts after "9".
            return compareValues(first.typeSort!!.toInt(), second.typeSort!!.toInt())
        }
    }
}
