/*
 * A process-wide flag that stays true until it is set otherwise; isEnabled only reads it.
 */
package app.feature.toggle.impl

/** Whether the remote config is asked for at start-up. */
object FeatureSwitch {
    @JvmStatic
    var enabled = true

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
