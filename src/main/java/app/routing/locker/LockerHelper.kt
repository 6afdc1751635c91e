/*
 * Returns adKey unchanged, so every key maps to itself.
 */
package app.routing.locker

/** The ad id a flow rule's ad key stands for: the keys are the ids. */
object LockerHelper {
    fun getLockerKey(adKey: String): String = adKey
}
