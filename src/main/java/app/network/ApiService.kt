/*
 * Retrofit GET to a caller-given URL, returning the raw body as a Deferred.
 */
package app.network

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiService {

    @GET
    fun fetch(@Url path: String): Deferred<ResponseBody>

}
