/*
 * Sends requests through an OkHttpClient in which WeatherInterceptor runs before a last
 * interceptor. That interceptor records the request it receives and answers with an empty 200, so
 * each recorded request is exactly what WeatherInterceptor passed on. A GET to a path added to
 * WeatherLog.whitelistPaths must arrive with one query parameter, value, holding the Base64 of the
 * parameters. A path not in the list keeps its query unchanged.
 */
package app.network.weather.api.http.interceptor

import app.common.config.weather.path.whitelist.WeatherLog
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.ByteString.Companion.decodeBase64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Weather requests: a GET to a whitelisted path of the weather host is signed, others pass unchanged.
 * The chain ends in an interceptor that answers on this machine, so no request leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class WeatherInterceptorTest {
    /**
     * Filled in call order by the recording interceptor; get reads only its last entry.
     */
    private val sent = mutableListOf<Request>()
    private val client = OkHttpClient.Builder()
        .addInterceptor(WeatherInterceptor())
        .addInterceptor { chain ->
            sent += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        }
        .build()

    private fun get(url: String): Request {
        // execute runs synchronously, so the request is recorded before sent.last() is read;
        // closing the response releases its body.
        client.newCall(Request.Builder().url(url).build()).execute().close()
        return sent.last()
    }

    @Test
    fun whitelistedRequestsAreSignedAndOthersPassUnchanged() {
        // The whitelist is shared state, so the path is added before the first request is made.
        WeatherLog.whitelistPaths += "v1/now"

        val signed = get("https://api.weather.example/v1/now?city=beijing").url
        assertEquals(setOf("value"), signed.queryParameterNames)
        // Decoding value gives the plain text the regex checks. The timestamp is matched as any
        // digits because it changes from call to call.
        val params = signed.queryParameter("value")!!.decodeBase64()!!.utf8()
        // sorted by name; the joiner and the names of the SDK's empty ids are hidden or empty, so left out
        assertTrue(params, params.matches(Regex("city=beijingplatform=androidtimestamp=\\d+")))

        assertEquals("city=beijing", get("https://api.weather.example/v1/daily?city=beijing").url.query)
    }
}
