/*
 * Builds the one shared HotspotApi client on first use. It sets up Retrofit with Gson conversion,
 * RxJava3 calls subscribed on the io scheduler and the shared network client. An optional hook can
 * then adjust the builder before the service is created.
 */
package app.hotspot.model

import common.json.GsonHolder
import common.network.NetworkConfig
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import text.codec.StringDecoder

internal object ServiceHolder {
    /**
     * Kotlin's default lazy is synchronized, so only the first caller builds the service and every
     * later access reuses it.
     */
    val service: HotspotApi by lazy {
        val baseUrl = StringDecoder.decode(byteArrayOf(), 105)
        val debug = NetworkConfig.isDebug
        // Retrofit needs the base URL to end with '/'
        val url = if (baseUrl.isNotEmpty() && baseUrl[baseUrl.length - 1] != '/') baseUrl + "/" else baseUrl
        val builder = Retrofit.Builder()
        builder.baseUrl(url)
        builder.addConverterFactory(GsonConverterFactory.create(GsonHolder.gson()))
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        builder.client(NetworkConfig.createClient(true, true))
        // Runs after all defaults so the hook can replace them; with no interceptor set this step
        // is skipped.
        NetworkConfig.builderInterceptor?.intercept(HotspotApi::class.java, builder)
        builder.build().create(HotspotApi::class.java)
    }
}
