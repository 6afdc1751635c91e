package app.core.common.base.app.ad

import androidx.lifecycle.LifecycleOwner

/** The WeChat share manager's API holder, kept for the lifecycle it shares in. */
class AdItem(val lifecycleOwner: LifecycleOwner)
