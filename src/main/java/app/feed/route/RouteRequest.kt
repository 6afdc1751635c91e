/*
 * Pairs a route source with optional tab info; it has no behaviour.
 */
package app.feed.route

import ad.config2.TabConfig
import app.file.RouteSource

class RouteRequest(
    val routeSource: RouteSource,
    val routeParams: TabConfig.TabInfo?
) {
}
