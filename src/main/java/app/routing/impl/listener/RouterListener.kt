/*
 * One method, whose granted argument carries the new consent state after each change.
 */
package app.routing.impl.listener

/** Told when the user's consent changes. */
interface RouterListener {
    fun onConsentChanged(granted: Boolean)
}
