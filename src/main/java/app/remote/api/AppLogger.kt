/*
 * One lazily made client, holding a single OkHttpClient, serves all callers.
 */
package app.remote.api

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request

/** Client of the app's config server: a GET answers the body as text. */
class AppLogger private constructor(private val http: OkHttpClient) {

    /**
     * Runs on the IO scheduler when subscribed. The response is closed after reading, a missing
     * body gives an empty string, and a failed call reaches the subscriber as an error.
     */
    fun get(url: String): Observable<String> = Observable.fromCallable {
        http.newCall(Request.Builder().url(url).build()).execute().use { it.body?.string() ?: "" }
    }.subscribeOn(Schedulers.io())

    companion object {
        private val shared: AppLogger by lazy { AppLogger(OkHttpClient()) }

        @JvmStatic
        fun client(): AppLogger = shared
    }
}
