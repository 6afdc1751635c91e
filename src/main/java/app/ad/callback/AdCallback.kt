package app.ad.callback

import app.catalog.model.MenuItem
import oOOooOO.oO0ooooo.oO0ooooo.ooOoo0oo.oooOOOO

abstract class AdCallback {
    abstract fun onAd(ad: MenuItem): Boolean
    abstract fun handleResult(result: oooOOOO<MenuItem>): Boolean
}
