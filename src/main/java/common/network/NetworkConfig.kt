/*
 * Holds global network switches and an optional hook for Retrofit builders, and builds OkHttp
 * clients with only retry and redirect behavior set.
 */
package common.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** Network settings shared by the Retrofit services. */
object NetworkConfig {
    var isDebug: Boolean = false

    /** Lets a host adjust a service's Retrofit builder before it is built. */
    var builderInterceptor: BuilderInterceptor? = null

    /**
     * Each call makes a new client with its own connection pool and dispatcher; every other
     * setting keeps OkHttp's default.
     */
    fun createClient(retryOnFailure: Boolean, followRedirects: Boolean): OkHttpClient {
        return OkHttpClient.Builder()
            .retryOnConnectionFailure(retryOnFailure)
            .followRedirects(followRedirects)
            .build()
    }

    fun interface BuilderInterceptor {
        fun intercept(service: Class<*>, builder: Retrofit.Builder)
    }
}
