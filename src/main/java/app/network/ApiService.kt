package app.network

import kotlinx.coroutines.Deferred as oo0O0O0
import okhttp3.ResponseBody
import retrofit2.http.GET as OOOO0O0
import retrofit2.http.Url as o0OOOooO

interface ApiService {

    @OOOO0O0
    fun fetch(@o0OOOooO path: String): oo0O0O0<ResponseBody>

}
