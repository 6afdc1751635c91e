/*
 * Gives callers of instance one lazily created CacheStore whose kv field holds MMKV's default
 * instance, fetched once when that store is built.
 */
package app.camera.image

import com.tencent.mmkv.MMKV

/**
 * 缓存保存的地方，这里使用 MMKV。
 */
class CacheStore {

    companion object {
        private val storeLazy = lazy { CacheStore() }

        val instance: CacheStore
            get() = storeLazy.value
    }

    val kv: MMKV

    init {
        kv = MMKV.defaultMMKV()
    }


}
