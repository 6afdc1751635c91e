/*
 * Callers build one only through of, which wraps the given view group.
 */
package app.ads.sdk.load.manager

import android.view.ViewGroup

/** The view group an ad is shown in. */
class AdContainer private constructor(val view: ViewGroup) {
    companion object {
        @JvmStatic
        fun of(view: ViewGroup): AdContainer = AdContainer(view)
    }
}
