package app.ad.loader2

import ad.config.CacheSettings
import ad.listener.AdManagerHelper
import ad.manager.callback.AdLoadCallback
import app.ad.loader.impl.AdLoadable
import app.logging2.LogHelper2
import com.vellafen.apiimpl.ad.entity.AdStatus

/**
 * 一个广告位的加载队列: 依次向 SDK 请求, 把加载结果交给排队的加载器
 */
class AdLoader(val owner: String) {

    class LoadQueue {
        val loaders: MutableList<AdLoadable> = mutableListOf()

        fun add(ad: AdLoadable) {
            synchronized(loaders) { loaders.add(ad) }
        }
    }

    val adQueue = LoadQueue()

    /** 正在向 SDK 请求的加载器 */
    private var current: AdLoadable? = null

    /**
     * 取出队首的加载器并请求一次; [force] 为 true 时不等待当前请求结束
     */
    fun load(force: Boolean) {
        val next = synchronized(adQueue.loaders) {
            if (current != null && !force) return
            adQueue.loaders.removeFirstOrNull().also { current = it }
        } ?: return
        val rule = next.adPlacement
        LogHelper2.info(CacheSettings, owner, rule.toString())
        val callback = object : AdLoadCallback(rule, next.timeout.toLong().takeIf { it > 0 } ?: 30_000) {
            override fun notifyStatus(status: AdStatus, msg: String) {
                when (status) {
                    AdStatus.LOAD_SUCCESS, AdStatus.LOAD_FAILED, AdStatus.LOAD_END -> {
                        cancelTimer()
                        next.onStatus(status, msg)
                        finish(next)
                    }
                    else -> next.onStatus(status, msg)
                }
            }
        }
        AdManagerHelper.getInstance().loadAd(rule.key, callback)
    }

    private fun finish(done: AdLoadable) {
        synchronized(adQueue.loaders) {
            if (current !== done) return
            current = null
        }
        load(false)
    }
}
