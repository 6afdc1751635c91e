/*
 * Routes setupViews to loadData, so subclasses put their loading there; both hooks default to
 * doing nothing.
 */
package app.base.core.common.ui.fragment

/** A binding page that loads its data once its views are set up, and clears its feed on request. */
abstract class BaseAdFragment : app.pipe.base.ui.page.core.BaseAdFragment() {

    override fun setupViews() {
        loadData()
    }

    open fun loadData() {}

    open fun onClearFeed() {}
}
