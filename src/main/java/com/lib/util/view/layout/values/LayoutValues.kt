/*
 * layoutValue returns 0 on every call and reads nothing.
 */
package com.lib.util.view.layout.values

/** The flow pages' margins in their host: none. */
object LayoutValues {
    fun layoutValue(): Int = 0
}
