package app.file

/**
 * A page that routed content is opened from; [sourceKey] names it to the content it opens.
 */
interface RouteSource {

    fun sourceKey(): String
}
