package core.framework.base.remote.scratch

/** The scratch card's animation: its asset file and the key it is cached under. */
class ScratchParams(val fileName: String, val cacheKey: String?)
