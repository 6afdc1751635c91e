/*
 * Process-wide mutable values; readers see whatever was set last, and color starts at 0.
 */
package app.feature.home.tab.host.item

/** How the home tabs' titles look: colour resource and text size (sp). */
object BadgeStyle {
    @JvmStatic
    var color: Int = 0

    @JvmStatic
    var textSize: Float = 12f
}
