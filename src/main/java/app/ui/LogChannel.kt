/*
 * Holds one shared LogHelper2 instance, created the first time this object is used.
 */
package app.ui

import app.logging2.LogHelper2

/**
 * The log channels pages write to.
 */
object LogChannel {
    @JvmField
    val DEFAULT: LogHelper2 = LogHelper2()
}
