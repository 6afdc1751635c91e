package app.ui.tab

/**
 * Mutable description of a single tab.
 * 可变的 Tab 描述。
 */
data class TabInfo(
    var key: String = "",
    var title: String = "",
    var path: String = ""
)
