package app.util.image.request

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/** Shared image transitions. */
object DrawableTransitions {
    /** Cross-fade that also works for placeholders that are not transparent. */
    @JvmStatic
    val crossFadeFactory: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
}
