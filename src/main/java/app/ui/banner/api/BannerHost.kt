/*
 * Describes where a banner is shown: its parent group, an optional activity, tag matching and
 * closing.
 */
package app.ui.banner.api

import android.app.Activity
import android.view.ViewGroup

interface BannerHost {

    fun setTag(tag: Any)

    fun tagEquals(other: Any): Boolean

    val parent: ViewGroup?

    val activity: Activity?

    fun close()
}
