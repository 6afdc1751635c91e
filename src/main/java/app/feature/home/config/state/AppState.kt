/*
 * Reads the restriction afresh from AppSdk.AccountState on each call; nothing is cached.
 */
package app.feature.home.config.state

import app.bootstrap.AppSdk

/** The app's limited mode: without the user's consent, tabs marked as full content stay hidden. */
object AppState {
    @JvmStatic
    fun isLimited(): Boolean = AppSdk.AccountState.isRestricted()
}
