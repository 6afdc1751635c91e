/*
 * Turns key-value store access into Rx sources that touch the store only when subscribed: putCount
 * writes an Int when its Completable runs, and observeRecord reads a Long on each subscription.
 * One lazily created instance is shared through getStore.
 */
package app.data.kv

import app.data.storage.MmkvStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Counts and time records of the trigger gates, kept in the app's key-value store and read and
 * written as Rx sources.
 */
class AppLogger private constructor() {

    /** A time kept under a key (when a scene was last shown, in ms). */
    data class Record(val key: String, val time: Long)

    fun putCount(key: String, count: Int): Completable =
        Completable.fromAction { MmkvStore.instance.mmkv.encode(key, count) }

    /** The record under [key]; none when nothing was kept there. */
    fun observeRecord(key: String): Observable<Record> = Observable.defer {
        val kv = MmkvStore.instance.mmkv
        // Checking contains first makes a missing key complete empty instead of emitting a record
        // with time 0.
        if (kv.contains(key)) Observable.just(Record(key, kv.decodeLong(key, 0L))) else Observable.empty()
    }

    companion object {
        private val shared by lazy { AppLogger() }

        @JvmStatic
        fun getStore(): AppLogger = shared
    }
}
