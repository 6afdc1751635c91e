package app.sdk.ad.compat

import android.os.Looper

/** What the ad SDK needs from the activity tracker. */
object AdSdkState {
    /** True when called on the main thread. */
    fun onlyLazyOnUiThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /** Whether to wait after finishing the ad SDK's activities: the stand-in SDK needs no wait. */
    fun shouldDelayAfterFinish(): Boolean = false
}
