package com.base.core.kit.store.record

import com.tencent.mmkv.MMKV

/** Counters kept under a key with the time they were last written. */
object AppLogger {
    class Record(val count: Int, val timeMillis: Long)

    @JvmStatic
    fun readRecord(key: String): Record? {
        val kv = MMKV.defaultMMKV()
        if (!kv.contains("$key.count")) return null
        return Record(kv.decodeInt("$key.count", 0), kv.decodeLong("$key.time", 0L))
    }

    @JvmStatic
    fun writeRecord(key: String, count: Int) {
        val kv = MMKV.defaultMMKV()
        kv.encode("$key.count", count)
        kv.encode("$key.time", System.currentTimeMillis())
    }
}
