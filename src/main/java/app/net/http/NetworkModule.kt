/*
 * Holds a lazily built Retrofit client and, when constructed, fills the shared Session with a
 * config pair and the objects made from it. The companion creates one instance under a
 * synchronized lazy, so init runs only once. Retrofit is built only on the first read of services.
 */
package app.net.http

import app.cloud.model.KeyValue
import app.cloud.request.CloudServiceRequest
import app.net.api.Session
import app.net.client.NetworkClient
import app.net.okhttp.createOkHttpClient
import app.net.request.RequestParams
import app.util.codec.decryptBase64
import kotlin.LazyThreadSafetyMode
import retrofit2.Retrofit
import strings.codec.StringDecoder

class NetworkModule {

    val services: Lazy<Retrofit> = lazy {
        val okHttpClient = createOkHttpClient(true, false)
        Retrofit.Builder()
            .apply {
                baseUrl(StringDecoder.decode(byteArrayOf(), 162))
                client(okHttpClient)
                // Rx return types from the API interfaces are subscribed on the io scheduler by
                // default.
                callAdapterFactories().add(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
                converterFactories().add(retrofit2.converter.gson.GsonConverterFactory.create())
            }
            .build()
    }

    init {
        val session = Session.initialize()
        // This must be set first, because each constructor below takes session.config.
        session.config = KeyValue(StringDecoder.decode(byteArrayOf(), 103), decryptBase64(byteArrayOf(), 122))
        NetworkClient.serviceName
        session.session = NetworkClient(config = session.config, StringDecoder.decode(byteArrayOf(), 56))
        CloudServiceRequest.serviceName
        // The result is not kept, so only the constructor's own effects remain.
        CloudServiceRequest(session.config, StringDecoder.decode(byteArrayOf(), 92))
        RequestParams.typeName
        session.cache = RequestParams(session.config, StringDecoder.decode(byteArrayOf(), 36))
    }


    companion object {
        val instance: Lazy<NetworkModule> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkModule()
        }
    }
}
