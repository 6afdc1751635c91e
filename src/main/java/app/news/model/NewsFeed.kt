/*
 * Mutable holder of a titled item list and its page index, which starts at 1.
 */
package app.news.model

import app.ui.components.SessionInfo

class NewsFeed {
    var title: String = ""
    var subtitle: String = ""
    var items: List<SessionInfo>? = null
    var pageIndex: Int = 1
}
