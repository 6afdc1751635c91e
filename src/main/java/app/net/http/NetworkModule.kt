package app.net.http

import app.cloud.model.KeyValue
import app.cloud.request.CloudServiceRequest
import app.net.api.Session
import app.net.client.NetworkClient
import app.net.okhttp.createOkHttpClient
import app.net.request.RequestParams
import app.util.codec.decryptBase64
import kotlin.LazyThreadSafetyMode
import oo0o0Ooo.oO0OoO0
import strings.codec.StringDecoder

class NetworkModule {

    val services: Lazy<oO0OoO0> = lazy {
        val okHttpClient = createOkHttpClient(true, false)
        oO0OoO0.o0000oO0()
            .apply {
                oO0ooooo(StringDecoder.decode(byteArrayOf(), 162))
                oo00OooO(okHttpClient)
                oooOOOO.add(oO00o0o0.oO0ooooo.oO0ooooo.oO0ooooo.OOOO0O0.o0000oO0(oOOooOO.oO0ooooo.oO0ooooo.oo0oO0.oO0ooooo.oo00OooO_3))
                ooOoo0oo.add(oo0o0Ooo.oO000O00.oO0ooooo.oO0ooooo.oo00OooO())
            }
            .o0000oO0()
    }

    init {
        val session = Session.initialize()
        session.config = KeyValue(StringDecoder.decode(byteArrayOf(), 103), decryptBase64(byteArrayOf(), 122))
        NetworkClient.serviceName
        session.session = NetworkClient(config = session.config, StringDecoder.decode(byteArrayOf(), 56))
        CloudServiceRequest.serviceName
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
