/*
 * Builds NewsMultiViewModel with the NewsPackageBootstrap object as its repository, and refuses
 * any other requested class.
 */
package app.hot.tabs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.text.codec.builder.BuilderStringDecoder
import app.news.data.repository.NewsPackageBootstrap

class NewsMultiViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when NewsMultiViewModel or one of its supertypes is requested; any unrelated class
        // falls through to the exception.
        if (modelClass.isAssignableFrom(NewsMultiViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NewsMultiViewModel(NewsPackageBootstrap) as T
        }
        throw IllegalArgumentException(BuilderStringDecoder.decode(byteArrayOf(), 160))
    }
}
