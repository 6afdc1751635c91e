/*
 * Declares three abstract hooks over menu items, each reporting its outcome as a Boolean.
 */
package app.ad.callback

import app.catalog.model.MenuItem
import app.catalog.model.Action

abstract class AdCallback {
    abstract fun onAd(ad: MenuItem): Boolean
    abstract fun clear(item: MenuItem): Boolean
    abstract fun handleResult(result: Action<MenuItem>): Boolean
}
