/*
 * Wraps a given view group in a ViewGroupHost.
 */
package app.ui.banner.host

import android.view.ViewGroup

object HostFactory {
    fun createHost(group: ViewGroup): ViewGroupHost =
        ViewGroupHost(group)
}
