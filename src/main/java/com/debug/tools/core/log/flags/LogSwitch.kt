package com.debug.tools.core.log.flags

import app.bootstrap.DebugCache

/** Which debug logs are on: every level while the debug marker is present, none otherwise. */
object LogSwitch {
    @JvmStatic
    fun isEnabled(level: Int): Boolean = level > 0 && DebugCache.hasMarker()
}
