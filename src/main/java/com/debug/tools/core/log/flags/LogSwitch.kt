/*
 * Flags are only added, never removed, so an enabled flag stays on for the process; enabling it
 * twice changes nothing.
 */
package com.debug.tools.core.log.flags

/** Debug log switches: a flag is on once it has been enabled. */
object LogSwitch {
    private val enabled = HashSet<Int>()

    @JvmStatic
    fun enable(flag: Int) {
        enabled.add(flag)
    }

    @JvmStatic
    fun isEnabled(flag: Int): Boolean = flag in enabled
}
