/*
 * Logs each ad result by request name, status and tag before passing it on, so the entry is
 * written even if the consumer throws.
 */
package ad.config

import ad.config.model.AdResult
import app.ad.filter.model.AdRequest
import app.catalog.model.Action

/**
 * 记录每个广告结果后交给调用方
 */
class AdCallback(private val consumer: Action<AdResult<AdRequest>>) : Action<AdResult<AdRequest>> {
    override fun accept(t: AdResult<AdRequest>) {
        CacheSettings.info(t.value.name, t.status.name + ' ' + t.tag)
        consumer.accept(t)
    }
}
