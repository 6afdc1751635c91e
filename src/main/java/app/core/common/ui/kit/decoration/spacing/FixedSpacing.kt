package app.core.common.ui.kit.decoration.spacing

/** The same spacing around every item, in pixels. */
class FixedSpacing(@JvmField val pixels: Int)
