/*
 * Contract for scanning keyed AdItem lists into MenuItem callbacks.
 */
package app.cache.scan

import app.ad.model.AdItem
import app.catalog.model.MenuItem
import app.catalog.model.Action

interface Scanner {
    fun scan(map: Map<String, List<AdItem>>, callback: Action<MenuItem>, depth: Int)
}
