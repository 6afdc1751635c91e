/*
 * A banner host around an explicit view group with no activity; closing it clears that group.
 */
package app.ui.banner.host

import android.app.Activity
import android.view.ViewGroup
import app.ui.banner.api.BannerHost

class ViewGroupHost(
    override val parent: ViewGroup
) : BannerHost {

    override val activity: Activity? = null

    private var tag: Any? = null

    override fun setTag(tag: Any) {
        this.tag = tag
    }

    override fun tagEquals(other: Any): Boolean =
        tag == other

    /**
     * Removes every child of the parent, including views that the banner did not add.
     */
    override fun close() {
        parent.removeAllViews()
    }
}
