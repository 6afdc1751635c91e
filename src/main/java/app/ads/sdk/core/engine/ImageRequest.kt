package app.ads.sdk.core.engine

import app.ads.sdk.core.engine.options.ImageOptions

/** A set-up request for the SDK's image loader: its options and an optional listener told when set up. */
class ImageRequest(val options: ImageOptions, val listener: Runnable?)
