/*
 * Invokes the AnimType with the owner and a callback that casts each value it receives to
 * MutableLiveData<Float> before passing it to block, and returns the driver that the type creates.
 */
package com.app.core.common.utils.anim

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ui.animation.AnimatorDriver
import com.mc.cpyr.lib_common.utils.anim.AnimType

/** The animation driver of [type] for [owner]; [block] gets the driver's event source. */
object AnimatorFactory {
    @Suppress("UNCHECKED_CAST")
    fun create(owner: LifecycleOwner, type: AnimType, block: (MutableLiveData<Float>) -> Unit): AnimatorDriver =
        type(owner) { block(it as MutableLiveData<Float>) }
}
