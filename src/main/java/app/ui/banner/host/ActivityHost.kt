/*
 * A banner host backed by an activity, which uses the activity's content view as the parent;
 * closing it does nothing.
 */
package app.ui.banner.host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ui.banner.api.BannerHost

class ActivityHost(
    override val activity: Activity
) : BannerHost {

    /**
     * Looked up on every access; it is null if the content view is not a ViewGroup.
     */
    override val parent: ViewGroup?
        get() = activity.findViewById<View>(android.R.id.content) as? ViewGroup

    private var tag: Any? = null

    override fun setTag(tag: Any) {
        this.tag = tag
    }

    override fun tagEquals(other: Any): Boolean =
        tag == other

    override fun close() {}
}
