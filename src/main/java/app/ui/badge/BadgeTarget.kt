/*
 * Lets a badge show either a number or a plain on/off dot.
 */
package app.ui.badge

interface BadgeTarget {
    fun setBadge(badgeCount: Int)
    fun setBadge(badgeShow: Boolean)
}
