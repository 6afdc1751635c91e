package app.file

import androidx.fragment.app.FragmentActivity

/** The page a tab's content is routed from: the host activity. */
typealias RouteSource = FragmentActivity

/** Key of the page a request comes from. */
fun RouteSource.sourceKey(): String = javaClass.name
