package app.cache.scan

import app.ad.model.AdItem
import app.catalog.model.MenuItem
import shared.common.util.callback.GalleryViewModel

interface Scanner {
    fun scan(map: Map<String, List<AdItem>>, callback: GalleryViewModel<MenuItem>, depth: Int)
}
