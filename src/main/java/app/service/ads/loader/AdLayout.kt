package app.service.ads.loader

import android.view.ViewGroup
import app.ui.banner.api.BannerHost
import app.ui.banner.host.ViewGroupHost

/** An ad's place on a page. */
object AdLayout {
    /** The ad shows inside [container]. */
    @JvmStatic
    fun wrap(container: ViewGroup): BannerHost = ViewGroupHost(container)
}
