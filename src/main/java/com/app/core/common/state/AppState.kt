/*
 * Reads AppSdk.ready again on every access rather than caching it.
 */
package com.app.core.common.state

import app.bootstrap.AppSdk

/** Whether the games may run: once the SDK has started (privacy consent given). */
object AppState {
    val isReady: Boolean
        get() = AppSdk.ready
}
