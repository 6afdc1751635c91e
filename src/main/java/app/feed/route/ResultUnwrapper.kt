/*
 * Rx map step that turns a FragmentProvider into its fragment. Any other input throws
 * ClassCastException.
 */
package app.feed.route

import io.reactivex.rxjava3.functions.Function
import app.ui.tab.provider.FragmentProvider

object ResultUnwrapper : Function<Any, Any> {
    override fun apply(value: Any): Any {
        return (value as FragmentProvider).getFragment()
    }
}
