/*
 * A global holder: config stays null until something assigns it, and its tagList may also be null.
 */
package app.config

/** The app's remote config as the pages read it: the tag list's default rows and columns. */
object AppConfigContract {

    class TagList(val defaultMode: Int, val defaultCount: Int)

    class Config(val tagList: TagList?)

    @JvmStatic
    var config: Config? = null
}
