/*
 * Bootstraps an outside SDK: setup stores the application, the SDK and a tag and marks the SDK
 * enabled, then start calls sdk.init and posts true to accountLiveData, either at once or after
 * consent. The getters read the stored SDK and return "" before set-up, the nested helpers wrap
 * preferences and the session, and accountLiveData is the single flag that ready, isRestricted and
 * the nested isLoggedIn depend on.
 */
package app.bootstrap

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.android.Components
import app.file.Logger
import androidx.lifecycle.MutableLiveData
import com.appkit.core.main.time.StartTimeHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.atomic.AtomicBoolean
import app.platform.api.sdk.AppSdk as Sdk

/**
 * The app's SDK bootstrap: starts the outside SDK at once (initBasic) or once the user has given
 * privacy consent (initWithPrivacy), and keeps the user's id and consent state.
 */
class AppSdk private constructor() {
    /**
     * Kept apart from the companion's isEnableDebug; setting one does not change the other.
     */
    var isDebugEnabled = false
    var sdk: Sdk? = null
        private set

    /** The mode the SDK was set up in: the name the app gave it. */
    fun currentMode(): String = getAppTag()

    companion object {
        // lazy is synchronized by default, so all threads share one instance.
        @JvmStatic
        val instance: AppSdk by lazy { AppSdk() }

        /** True once the user has given privacy consent. */
        @JvmStatic
        val accountLiveData = MutableLiveData<Boolean>()

        @JvmStatic
        var isEnableDebug = false

        private var userId = ""
        private var appTag = ""

        /** True once the SDK has been set up. */
        @JvmStatic
        val enabled = AtomicBoolean(false)

        /** True once the SDK has been set up. */
        @JvmStatic
        val isInitialized: Boolean
            get() = enabled.get()

        /** The session of the started SDK, which the hourly worker refreshes. */
        @JvmStatic
        val sessionManager = SessionManager()

        /** True once the SDK has started (privacy consent given where asked). */
        @JvmStatic
        val ready: Boolean
            get() = accountLiveData.value == true
        // Null until setup runs, so getTargetPackageName returns "" before then.
        private var application: Application? = null

        @JvmStatic
        fun getUserId(): String = userId

        /** The token the started SDK holds for this app ("" before set-up). */
        @JvmStatic
        val userToken: String
            get() = instance.sdk?.appToken ?: ""

        /** The device id the started SDK reports ("" before set-up). */
        @JvmStatic
        val deviceId: String
            get() = instance.sdk?.deviceId ?: ""

        /** The package the SDK was set up for: this app's. */
        @JvmStatic
        fun getTargetPackageName(): String = application?.packageName ?: ""

        /** The ids and key of the started SDK that signed weather requests carry ("" before set-up). */
        @JvmStatic
        val appId: String
            get() = instance.sdk?.appId ?: ""

        @JvmStatic
        val projectId: String
            get() = instance.sdk?.projectId ?: ""

        // Same value as userToken, just as imei equals deviceId.
        @JvmStatic
        val token: String
            get() = userToken

        @JvmStatic
        val imei: String
            get() = deviceId

        @JvmStatic
        val oaid: String
            get() = instance.sdk?.oaid ?: ""

        @JvmStatic
        val secret: String
            get() = instance.sdk?.appKey ?: ""

        /** The name the app set the SDK up with. */
        @JvmStatic
        fun getAppTag(): String = appTag

        // Same value as getAppTag.
        @JvmStatic
        fun getLabel(): String = appTag

        @JvmStatic
        fun isEnabled(): Boolean = enabled.get()

        /** The time this process entered the app, for the trigger gates' start delays. */
        @JvmStatic
        fun observeEnterTime(): Single<Long> = Single.fromCallable { StartTimeHolder.getInstance().value() as Long }

        /** The app's own preferences, where the SDK keeps its state. */
        @JvmStatic
        fun getPrefs(): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(Components.baseAppComponent.context)

        // apply writes asynchronously, but a read through getPrefs right afterwards already sees
        // the new value in memory.
        @JvmStatic
        fun putLong(key: String, value: Long) = getPrefs().edit().putLong(key, value).apply()

        @JvmStatic
        fun storeLong(key: String, value: Long) = putLong(key, value)

        @JvmStatic
        fun putInt(key: String, value: Int) = getPrefs().edit().putInt(key, value).apply()

        // Set this before an init call to keep the id; setup fills it with the tag only while it
        // is still empty.
        @JvmStatic
        fun setUserId(id: String) {
            userId = id
        }

        /** Starts the SDK once the user has given privacy consent (at once if given already). */
        @JvmStatic
        fun initWithPrivacy(application: Application, sdk: Sdk, name: String) {
            // setup runs first in both branches, so the getters and isInitialized already see the
            // SDK while start is still waiting.
            setup(application, sdk, name)
            if (!PrefsReader.instance.isEnabled()) {
                start(application, sdk)
                return
            }
            PrefsReader.instance.whenConsentGiven { start(application, sdk) }
        }

        /** Starts the SDK now: no consent is asked for. */
        @JvmStatic
        fun initBasic(application: Application, sdk: Sdk, name: String) {
            setup(application, sdk, name)
            start(application, sdk)
        }

        private fun setup(application: Application, sdk: Sdk, name: String) {
            this.application = application
            instance.sdk = sdk
            appTag = name
            // Set before start, so isInitialized and isEnabled are true while consent is still
            // pending; ready is the flag for a started SDK.
            enabled.set(true)
            // Example: setUserId("u1") followed by initBasic(app, sdk, "main") keeps "u1"; with no
            // earlier id, userId becomes "main".
            if (userId.isEmpty()) userId = name
        }

        private fun start(context: Context, sdk: Sdk) {
            sdk.init(context)
            // postValue sets the value on a later main-thread turn, so ready and isRestricted can
            // still read the old value just after start returns; the check skips a post once the
            // value is true.
            if (accountLiveData.value != true) accountLiveData.postValue(true)
        }
    }

    /** The started SDK's session id, read again on refresh and kept in the app's preferences. */
    class SessionManager {
        /**
         * Stays "" until refresh runs with a started SDK.
         */
        var sessionId = ""
            private set

        fun refresh() {
            sessionId = instance.sdk?.sessionId ?: ""
        }

        /**
         * Writes the value read by the last refresh, so refresh must come first; apply saves
         * asynchronously.
         */
        fun save() = getPrefs().edit().putString("sdk_session", sessionId).apply()
    }

    /**
     * Consent and state helpers over the companion's flags, separate from the top-level
     * app.bootstrap.AccountState.
     */
    object AccountState {
        /** No permission is asked before the user has given consent. */
        @JvmStatic
        fun shouldSkipPermissions(): Boolean = PrefsReader.instance.isEnabled()

        /** Restricted mode: the user has not given consent, so the full content stays off. */
        @JvmStatic
        fun isRestricted(): Boolean = accountLiveData.value != true

        /** The log of the account and keep-alive state. */
        @JvmStatic
        fun logger(): Logger.LogSinkProvider = Logger.tag("account")

        /** The enter time as a stream (see [observeEnterTime]). */
        @JvmStatic
        fun getState(): Observable<Long> = observeEnterTime().toObservable()

        /**
         * Example: after initBasic(app, sdk, "main") the tag fills userId, so this turns true as
         * soon as the posted true lands.
         */
        @JvmStatic
        fun isLoggedIn(): Boolean = userId.isNotEmpty() && accountLiveData.value == true
    }
}
