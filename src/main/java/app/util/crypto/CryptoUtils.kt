/*
 * Keeps text records in the default MMKV store behind one shared AppLogger; reads and saves run
 * only on subscription, on the subscriber's scheduler.
 */
package app.util.crypto

import app.remote.AdItem
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Observable

/** Records kept as text under a key; each read or save runs when it is subscribed. */
class CryptoUtils {

    class AppLogger private constructor() {

        private val kv: MMKV by lazy { MMKV.defaultMMKV() }

        fun read(key: String): Observable<String> = Observable.fromCallable {
            // A missing key reads as empty text; the null fallback matters because fromCallable
            // signals an error when its callable returns null.
            kv.decodeString(key, "") ?: ""
        }

        fun save(key: String, value: String): Observable<AdItem> = Observable.fromCallable {
            kv.encode(key, value)
            AdItem(key, value)
        }

        companion object {
            private val store: AppLogger by lazy { AppLogger() }

            @JvmStatic
            fun getInstance(): AppLogger = store
        }
    }
}
