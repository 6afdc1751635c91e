package app.ui.banner.host

import android.view.ViewGroup

object HostFactory {
    fun host(group: ViewGroup): ViewGroupHost =
        ViewGroupHost(group)
}
