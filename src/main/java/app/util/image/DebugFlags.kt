package app.util.image

/** Glide's entry point, under the name the list adapters use. */
typealias DebugFlags = com.bumptech.glide.Glide
