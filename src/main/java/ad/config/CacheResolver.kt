/*
 * Declares the contract for resolving an ad request into an optional host slot under a parent
 * host, checking keys and finding their indexes.
 */
package ad.config

import app.catalog.model.Action
import app.ui.banner.api.BannerHost
import app.ui.banner.api.HostSlot
import ad.config.model.AdResult
import app.ad.filter.model.AdRequest

interface CacheResolver {
    fun resolve(
        request: AdRequest,
        parent: BannerHost,
        gallery: Action<AdResult<AdRequest>>
    ): HostSlot?

    fun contains(
        key: String,
        gallery: Action<AdResult<AdRequest>>
    ): Boolean

    fun lookupIndex(key: String): Int
}
