/*
 * Plain static fields for Java. Nothing here assigns them, so callers must set both.
 */
package lib.city.picker.module.core.util

/** Screen measures read once and kept (0 until read). */
object DisplayUtils {
    @JvmField
    var statusBarHeight = 0

    @JvmField
    var screenWidth = 0
}
