/*
 * Builds Retrofit services on a shared OkHttp setup. createService takes the client from
 * buildClient, adds an RxJava3 adapter on the io scheduler, a Gson converter and an ApiFactory
 * adapter, then creates the interface. Every client uses one Dispatcher, so concurrency limits
 * span all services. Clients get a 10 MB disk cache, a header interceptor and body logging, and
 * bypass proxies unless debug is on.
 */
package app.network

import android.os.Build
import app.cache.file.AppContext
import app.cache.file.CacheRoot
import app.catalog.model.Action
import app.config.AppConfig
import app.logging2.LogHelper2
import app.network.factory.ApiFactory
import app.util.codec.decryptBase64
import common.text.StringDecoder
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.Retrofit
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit

object ApiClient {


    /**
     * Lazy, so the Dispatcher is made on the first buildClient call and reused by every later
     * client.
     */
    private val dispatcher = lazy {
        Dispatcher()
    }

    init {
        // Decoded value is discarded
        StringDecoder.decode(byteArrayOf(), 4)
    }


    fun <T> createService(
        baseUrl: String,
        c: Class<T>,
        configure: Action<OkHttpClient.Builder>?,
    ): T {
        val client = buildClient(configure)
        val builder = Retrofit.Builder()
        builder.client(client)
        builder.baseUrl(baseUrl)
        // Retrofit asks call adapter factories in list order, so this RxJava3 adapter handles the
        // return types it supports before ApiFactory is asked.
        builder.callAdapterFactories().add(RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
        builder.converterFactories().add(retrofit2.converter.gson.GsonConverterFactory.create())
        builder.callAdapterFactories().add(ApiFactory(null))
        val retrofit = builder.build()
        return retrofit.create(c)
    }

    fun buildClient(configure: Action<OkHttpClient.Builder>?): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.dispatcher(dispatcher.value)
        // Proxies are used only while debug is true; otherwise every request connects directly.
        if (!AppConfig.instance.debug) {
            builder.proxySelector(NoProxySelector())
        }
        val cacheDirectory = File(AppContext.context.cacheDir, StringDecoder.decode(byteArrayOf(), 65))
        // 10L * 1024 * 1024 gives a 10,485,760-byte response cache.
        builder.cache(Cache(cacheDirectory, 10L * 1024 * 1024))
        // The value ends with the SDK level and a semicolon; on API level 33 it ends in "33;".
        builder.addInterceptor(HeaderInterceptor("${StringDecoder.decode(byteArrayOf(), 23)}${Build.VERSION.SDK_INT};"))
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.writeTimeout(300, TimeUnit.SECONDS)
        builder.readTimeout(300, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)

        val httpLoggingInterceptor = HttpLoggingInterceptor(HttpLogger())
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(httpLoggingInterceptor)
        // Runs last, so the caller can override any setting above or add interceptors after the
        // logger.
        configure?.accept(builder)
        return builder.build()
    }

    class HttpLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            LogHelper2.info(CacheRoot.instance, decryptBase64(byteArrayOf(), 216), message)
        }
    }

    class NoProxySelector : ProxySelector() {
        override fun select(uri: URI?): List<Proxy> {
            return listOf(Proxy.NO_PROXY)
        }

        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
        }
    }

    class HeaderInterceptor(private val headerValue: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // An empty value passes the request on unchanged; otherwise header() replaces any
            // existing header of that name.
            return if (headerValue.length > 0) {
                val builder: Request.Builder = request
                    .newBuilder()
                    .header(StringDecoder.decode(byteArrayOf(), 108), headerValue)
                chain.proceed(builder.method(request.method, request.body).build())
            } else {
                chain.proceed(request)
            }
        }
    }
}
