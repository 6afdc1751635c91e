package image.loader.defaults

import app.logging2.LogHelper2

/** The image loader's log helper. */
object ImageLoaderDefaults : LogHelper2()
