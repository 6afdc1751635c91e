/*
 * Wraps a placement identifier string, so two ids with the same value compare equal.
 */
package ad.config.model

public data class PlacementId(public val value: String)
