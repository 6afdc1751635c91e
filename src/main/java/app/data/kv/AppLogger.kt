package app.data.kv

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/** The gates' show records in the default store, where the daily counters keep them. */
object AppLogger {

    /** One record: the time kept under its key. */
    class Record(val key: String, val time: Long)

    class RecordStore {
        private val store: MMKV get() = MMKV.defaultMMKV()

        fun putCount(key: String, count: Int): Completable = Completable.fromAction { store.encode(key, count) }

        /** The record under [key], or none when nothing was kept there. */
        fun observeRecord(key: String): Observable<Record> = Observable.defer {
            val time = store.decodeLong(key, 0L)
            if (time == 0L) Observable.empty() else Observable.just(Record(key, time))
        }
    }

    private val recordStore by lazy { RecordStore() }

    @JvmStatic
    fun getStore(): RecordStore = recordStore
}
