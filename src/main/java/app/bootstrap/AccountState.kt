/*
 * Static account labels read through getters, plus lookups into AppSdk: sdk throws
 * IllegalStateException until an init call stores one, and isWalletHidden stays true until
 * AppSdk's consent flag is true. The Sdk alias keeps the platform SDK class apart from this
 * package's AppSdk.
 */
package app.bootstrap

import app.platform.api.sdk.AppSdk as Sdk

/** The signed-in account's labels that the SDK set-up reads; empty while no one has signed in. */
object AccountState {
    /**
     * All labels start empty, so every getter returns "" and isLoggedIn is false until uid gets a
     * value.
     */
    private var uid = ""
    private var sessionKey = ""
    private var token = ""
    private var region = ""
    private var labelSix = ""
    private var labelSeven = ""

    @JvmStatic
    var accountLabel = ""

    /** How many sign-ins are in progress, and when the last one ended (ms). */
    val loggedInCount = java.util.concurrent.atomic.AtomicInteger()
    var lastLoginTime = 0L

    /**
     * Returns the object itself so that Java code can call its members through an instance.
     */
    @JvmStatic
    fun getInstance(): AccountState = this

    /** The SDK that the app's bootstrap started. */
    @JvmStatic
    val sdk: Sdk
        get() = AppSdk.instance.sdk ?: throw IllegalStateException("SDK not set up")

    @JvmStatic fun getUid(): String = uid
    @JvmStatic fun getSessionKey(): String = sessionKey
    @JvmStatic fun getToken(): String = token
    @JvmStatic fun getRegion(): String = region
    @JvmStatic fun getLabelSix(): String = labelSix
    @JvmStatic fun getLabelSeven(): String = labelSeven

    /**
     * Being logged in means only that uid is non-empty; no token or session is checked.
     */
    @JvmStatic
    fun isLoggedIn(): Boolean = uid.isNotEmpty()

    /** The account signed in now: its id, "" while no one has signed in. */
    @JvmStatic
    fun current(): String = uid

    /** The wallet stays out of sight in restricted mode, like the reward tabs. */
    @JvmStatic
    fun isWalletHidden(): Boolean = AppSdk.AccountState.isRestricted()

    /** Whether this is the debug build (its build flag). */
    @JvmStatic
    fun isDebugBuild(): Boolean = app.build.info.flags.debug.BuildConfig.DEBUG
}
