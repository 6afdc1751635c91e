/*
 * Starts a looping scale animation on the view at once and ties its end to a lifecycle observer.
 * The animator is returned so callers can also cancel or adjust it.
 */
package com.app.camera.base.anim

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Scales this view between [from] and [to] and back, [duration] ms each way, until [owner] is destroyed. */
fun View.initScaleAnimation(owner: LifecycleOwner, from: Float, to: Float, duration: Long): ValueAnimator {
    val animator = ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to)
    ).apply {
        this.duration = duration
        // INFINITE with REVERSE runs from the start value to the end value and back again without
        // end, so 1.0 to 1.2 over 500 ms gives one pulse per second.
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        start()
    }
    // Without this observer the endless animator would keep running, and keep a reference to the
    // view, after the owner is destroyed.
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            animator.cancel()
        }
    })
    return animator
}
