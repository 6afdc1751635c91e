package app.core.ui.ads

/** A Lottie animation in the app's assets: its file [name] and the key it is cached under ("" for the name). */
class AdItem(val name: String, val cacheKey: String)
