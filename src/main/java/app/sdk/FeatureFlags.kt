/*
 * Declares four yes-or-no queries, each keyed by an integer feature id.
 */
package app.sdk

interface FeatureFlags {

    fun isSupported(feature: Int): Boolean

    fun isVisible(feature: Int): Boolean

    fun isEnabled(feature: Int): Boolean

    fun isAllowed(feature: Int): Boolean
}
