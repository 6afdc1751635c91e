/*
 * Routes ad load requests to one AdLoader per placement key. enqueue marks an ad LOAD_START and
 * drains the pending pool; each polled ad either fails with LOAD_FAILED when a config filter
 * rejects it, or joins its placement loader's queue before that loader loads. getLoader and
 * drainQueue lock the same manager monitor.
 */
package app.ad.loader2

import ad.config.AdConfig
import ad.config.CacheSettings
import app.ad.loader.impl.AdLoadable
import app.logging2.LogHelper2
import app.util.codec.decryptBase64
import app.util.pool.ObjectPool
import com.vellafen.apiimpl.ad.entity.AdStatus
import common.text.StringDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class AdLoadManager private constructor(){
    /**
     * Holds at most one loader per placement key, each created on first use.
     */
    val viewLoaders: ConcurrentHashMap<String, AdLoader> = ConcurrentHashMap()
    val pendingQueue = ObjectPool<AdLoadable>()
    var processing = AtomicBoolean(false)

    /**
     * An empty placement key yields null, so drainQueue skips that ad without setting any status.
     */
    fun getLoader(ad: AdLoadable): AdLoader? {
        val owner = ad.adPlacement.key
        if (owner.isEmpty()) {
            return null
        }

        synchronized(this) {
            var loader: AdLoader? = viewLoaders[owner]
            if (null == loader) {
                loader = AdLoader(owner)
                viewLoaders[owner] = loader
            }
            return loader
        }
    }

    fun enqueue(ad: AdLoadable) {
        ad.onStatus(AdStatus.LOAD_START)
        pendingQueue.items.add(ad)
        drainQueue()
    }
    
    /**
     * Any filter returning true for the placement rejects and logs the ad; with no filters every
     * ad passes.
     */
    fun isAllowed(ad: AdLoadable): Boolean {
        val filters = AdConfig.instance.filters
        for (filter in filters) {
            if (filter.apply(ad.adPlacement)) {
                LogHelper2.info(
                    CacheSettings, StringDecoder.decode(byteArrayOf(), 104),
                    StringDecoder.decode(byteArrayOf(), 101) + ad.adPlacement + "]"
                )
                return false
            }
        }
        return true
    }


    @Synchronized
    fun drainQueue() {
        // The lock is reentrant, so this flag is what turns a nested drain on the same thread into
        // an early return; the running loop then polls the new item.
        if (processing.get()) {
            return
        }
        processing.set(true)

        while (true) {
            val ad = pendingQueue.items.poll()
            if (null == ad) {
                processing.set(false)
                return
            }

            if(!isAllowed(ad)){
                ad.onStatus(AdStatus.LOAD_FAILED)
                continue
            }

            val loader = getLoader(ad) ?: continue
            loader.adQueue.add(ad)
            loader.load(false)
        }

    }

    companion object {

        private val manager by lazy {  AdLoadManager() }

        init {
            // the decoded value is not used
            decryptBase64(byteArrayOf(), 84)
        }

        fun getInstance(): AdLoadManager {
            return manager
        }
    }


}
