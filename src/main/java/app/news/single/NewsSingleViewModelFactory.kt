/*
 * Builds NewsSingleViewModel instances for a ViewModelProvider, passing the NewsPackageBootstrap
 * object in as the repository.
 */
package app.news.single

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import OOO0OO.oOoo0oo0.o0oo00o_2
import app.news.data.repository.NewsPackageBootstrap

class NewsSingleViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NewsSingleViewModel::class.java)) {
            return NewsSingleViewModel(NewsPackageBootstrap) as T
        }
        // A request for any other class is rejected with an IllegalArgumentException.
        throw IllegalArgumentException(o0oo00o_2.ooOO00o0(byteArrayOf(), 51))
    }
}
