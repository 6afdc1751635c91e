/*
 * Reads the region from AccountState on every call and puts it after a fixed prefix in the
 * blocking message.
 */
package app.base.region

import app.bootstrap.AccountState

/** The account's region, as the server set it, and the message a held-back page gives. */
object RegionFilter {

    fun regionInfo(): String = AccountState.getRegion()

    fun blockedMessage(): String = "region blocked: " + regionInfo()
}
