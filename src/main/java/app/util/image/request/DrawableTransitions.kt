package app.util.image.request

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/** Drawable transitions for list images: a cross-fade that also fades opaque images in. */
object DrawableTransitions {
    @JvmField
    val crossFadeFactory: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
}
