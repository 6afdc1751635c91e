/*
 * Lets ad code reach a waiting page's view holder, which may be null, through its host.
 */
package ad.delay

/** A page that waits for its ad: its host holds the view the ad goes into. */
interface AdDelayOwner {
    val host: Host

    interface Host {
        fun viewHolder(): Any?
    }
}
