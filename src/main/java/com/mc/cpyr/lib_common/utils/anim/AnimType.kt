/*
 * invoke maps each kind to a new driver for the given lifecycle owner and passes block through
 * unchanged. Callers write ZOOM(owner) { events -> ... } and get an AnimatorDriver back. Every
 * call makes a fresh driver; none is cached.
 */
package com.mc.cpyr.lib_common.utils.anim

import androidx.lifecycle.LifecycleOwner
import app.ui.animation.AnimationEvent
import app.ui.animation.AnimatorDriver
import app.ui.animation.AnimatorSetDriver
import app.ui.animation.FloatAnimator
import app.ui.animation.PrimaryAnimatorDriver
import common.observable.ObservableSource

/** The kinds of view animation the animation drivers run, in the order of their drivers. */
enum class AnimType {
    /** Scales the view up and back (a set of two animators). */
    ZOOM,

    /** Counts a value from its start to its end. */
    VALUE,

    /** Turns the view. */
    ROTATION;

    /** The driver of this kind for [owner]; [block] gets its event source. */
    operator fun invoke(owner: LifecycleOwner, block: (ObservableSource<AnimationEvent>) -> Unit): AnimatorDriver =
        when (this) {
            // The when covers every constant, so a new constant without a branch will not compile.
            ZOOM -> AnimatorSetDriver(owner, block)
            VALUE -> FloatAnimator(owner, block)
            ROTATION -> PrimaryAnimatorDriver(owner, block)
        }
}
