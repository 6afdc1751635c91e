package app.ad.callback

import app.catalog.model.MenuItem
import io.reactivex.rxjava3.functions.Consumer as oooOOOO

abstract class AdCallback {
    abstract fun onAd(ad: MenuItem): Boolean
    abstract fun handleResult(result: oooOOOO<MenuItem>): Boolean
}
