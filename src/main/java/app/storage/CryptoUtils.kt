/*
 * Wraps the shared key-value store in deferred Rx sources. Nothing is read or written until
 * something subscribes, and each subscription repeats the work.
 */
package app.storage

import app.data.storage.MmkvStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

object CryptoUtils {

    /**
     * Reads and saves text values of the app's key-value store as Rx sources, so callers can
     * run them off the main thread. A key that holds nothing reads as "".
     */
    class AppLogger private constructor() {

        fun read(key: String): Observable<String> =
            Observable.fromCallable { MmkvStore.instance.mmkv.decodeString(key, "") ?: "" }

        /**
         * fromAction completes after the encode has run, and an exception thrown by the encode
         * reaches the subscriber as an error.
         */
        fun save(key: String, value: String): Completable =
            Completable.fromAction { MmkvStore.instance.mmkv.encode(key, value) }

        companion object {
            private val store by lazy { AppLogger() }

            @JvmStatic
            fun getInstance(): AppLogger = store
        }
    }
}
