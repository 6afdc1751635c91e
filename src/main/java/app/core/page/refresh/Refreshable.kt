/*
 * A single call a page implements so that others can ask it to redraw.
 */
package app.core.page.refresh

/** A page that can redraw itself once its data changed. */
interface Refreshable {
    fun refresh()
}
