/*
 * Pairs an ad value with its AdStatus and a string tag, and equality compares all three.
 */
package ad.config.model

import com.vellafen.api.biz.ad.entity.ad.AdStatus

public data class AdResult<T>(
    public val value: T,
    public val status: AdStatus,
    public val tag: String
)
