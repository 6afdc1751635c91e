package app.news.single

import OOO0OO.OooOoO.o0oOO
import OOO0OO.OooOoO.ooOOoOo0
import OOO0OO.oOoo0oo0.o0oo00o_2
import app.news.data.repository.NewsPackageBootstrap

class NewsSingleViewModelFactory : o0oOO.o0000oO0 {
    override fun <T : ooOOoOo0> oO0ooooo(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NewsSingleViewModel::class.java)) {
            return NewsSingleViewModel(NewsPackageBootstrap()) as T
        }
        throw IllegalArgumentException(o0oo00o_2.ooOO00o0(byteArrayOf(), 51))
    }
}
