/*
 * Fetches a server timestamp over HTTP with OkHttp and returns it as whole seconds. One shared
 * client with 3-second read and write timeouts is built in init and reused on every call.
 */
package app.net.api

import android.util.Log
import app.util.codec.StringCipher
import com.google.gson.Gson
import java.io.IOException
import common.strings.StringDecoder
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

class TimeClient {
    @JvmField
    val builder: OkHttpClient.Builder
    @JvmField
    val client: OkHttpClient

    init {
        builder = OkHttpClient.Builder()
            .readTimeout(3000L, TimeUnit.MILLISECONDS)
            .writeTimeout(3000L, TimeUnit.MILLISECONDS)
        val tag: String = StringDecoder.decode(byteArrayOf(), 163)

        client = builder.build()
    }

    fun fetchTimeSeconds(): String {
        val url = StringDecoder.decode(byteArrayOf(), 221)

        val request: Request = Request.Builder()
            .url(url)
            .build()
        // execute blocks until the reply arrives or a timeout hits, so on Android this must run
        // off the main thread.
        val response = client.newCall(request).execute()
        val body = response.body
        val json = body?.string()
        // With no body, json is null and Gson returns null, so the chain below ends in
        // IOException.
        val apiResponse = Gson().fromJson(json, ApiResponse::class.java)
        val data: TimeData? = apiResponse?.data
        // A reply without data or without a time value throws IOException.
        val originalTime = data?.time ?: throw IOException()
        Log.d(StringDecoder.decode(byteArrayOf(), 221), StringDecoder.decode(byteArrayOf(), 155) + originalTime)

        // The value is read as milliseconds and divided with truncation, so "12345678" gives
        // "12345". Text that is not a number throws NumberFormatException.
        return (originalTime.toLong() / 1000).toString()
    }

    companion object {
        val instance: TimeClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TimeClient()
        }

        // 解码字符串，结果未使用
        init {
            StringCipher.decode(byteArrayOf(), 235)
            StringCipher.decode(byteArrayOf(), 119)
        }
    }
}
