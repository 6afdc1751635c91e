/*
 * A singleton callback that takes an AdStatus and does nothing.
 */
package app.feed.adapter

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.jvm.internal.Lambda

object AdStatusCallback : Lambda<Unit>(1), (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {}
}
