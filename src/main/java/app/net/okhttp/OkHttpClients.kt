package app.net.okhttp

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/** The config server's HTTP client: fixed time limits, and the exchanges logged when [logging] is on. */
fun createOkHttpClient(retry: Boolean, logging: Boolean): OkHttpClient =
    OkHttpClient.Builder()
        .retryOnConnectionFailure(retry)
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .apply {
            if (logging) addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        .build()
