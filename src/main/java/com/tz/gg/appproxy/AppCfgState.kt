/*
 * Holds a shared integer state that starts at -1. The failure, success and running queries each
 * pass the current value to the injected FeatureFlags checks.
 */
package com.tz.gg.appproxy

import app.sdk.FeatureFlags
import java.util.concurrent.atomic.AtomicInteger

class AppCfgState(
    private val stateChecker: FeatureFlags
) : AtomicInteger(-1) {

    val isFailure get(): Boolean {
        return stateChecker.isEnabled(get())
    }

    val isSuccess get(): Boolean {
        // The value is read once, so both checks see the same state even if another thread changes
        // it between them.
        val state = get()
        return stateChecker.isVisible(state) || stateChecker.isSupported(state)
    }

    val isRunning get(): Boolean {
        return stateChecker.isAllowed(get())
    }

    override fun toByte(): Byte = get().toByte()

    override fun toShort(): Short = get().toShort()


}
