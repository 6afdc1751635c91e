package app.base.glide

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/** Transitions the app's image loads show. */
object GlideTransitions {
    /** Cross-fades a loaded picture in over its placeholder. */
    val defaultTransition: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
}
