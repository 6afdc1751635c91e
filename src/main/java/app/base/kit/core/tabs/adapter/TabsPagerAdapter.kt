package app.base.kit.core.tabs.adapter

/** The home's tab pager adapter: the client module's pager adapter over the tab items. */
typealias TabsPagerAdapter = app.client.core.ui.pager.adapter.PagerAdapter
