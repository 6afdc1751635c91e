/*
 * handleBack suspends, so it must be called from a coroutine, for example one in the owner's
 * lifecycle scope.
 */
package com.core.lib.app.base.page

import androidx.lifecycle.LifecycleOwner

/** A host page that decides what the back key does once its content has nothing left to go back to. */
interface ActivityCallback : LifecycleOwner {
    suspend fun handleBack()
}
