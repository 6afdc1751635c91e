package app.core.common.base.app.ad

import androidx.lifecycle.LifecycleOwner

/** The WeChat manager's handle on the page it serves, kept for that page's lifecycle. */
class AdItem(val lifecycleOwner: LifecycleOwner)
