/*
 * Answers every feature query with false, whatever the featureId. AppInfoImpl therefore reports
 * every feature as not allowed, not enabled, not supported and not visible.
 */
package app.info.noop

import app.sdk.FeatureFlags

class NoOpSwitches : FeatureFlags {

    override fun isAllowed(featureId: Int): Boolean {
        return false
    }

    override fun isEnabled(featureId: Int): Boolean {
        return false
    }

    override fun isSupported(featureId: Int): Boolean {
        return false
    }

    override fun isVisible(featureId: Int): Boolean {
        return false
    }

}
