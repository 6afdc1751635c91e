package app.core.base.state.type

/** The ad kinds that the pages ask the ad loader for. */
object Constants {
    /** A text (native) ad. */
    const val TEXT = "text"
}
