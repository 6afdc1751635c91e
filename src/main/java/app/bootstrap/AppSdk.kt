package app.bootstrap

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.android.Components
import app.file.Logger
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean
import app.platform.api.sdk.AppSdk as Sdk

/**
 * The app's SDK bootstrap: starts the outside SDK at once (initBasic) or once the user has given
 * privacy consent (initWithPrivacy), and keeps the user's id and consent state.
 */
class AppSdk private constructor() {
    var isDebugEnabled = false
    var sdk: Sdk? = null
        private set

    /** The mode the SDK was set up in: the name the app gave it. */
    fun currentMode(): String = getAppTag()

    companion object {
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

        /** True once the SDK has started (privacy consent given where asked). */
        @JvmStatic
        val ready: Boolean
            get() = accountLiveData.value == true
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

        /** The name the app set the SDK up with. */
        @JvmStatic
        fun getAppTag(): String = appTag

        /** The app's own preferences, where the SDK keeps its state. */
        @JvmStatic
        fun getPrefs(): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(Components.baseAppComponent.context)

        @JvmStatic
        fun putLong(key: String, value: Long) = getPrefs().edit().putLong(key, value).apply()

        @JvmStatic
        fun storeLong(key: String, value: Long) = putLong(key, value)

        @JvmStatic
        fun putInt(key: String, value: Int) = getPrefs().edit().putInt(key, value).apply()

        @JvmStatic
        fun setUserId(id: String) {
            userId = id
        }

        /** Starts the SDK once the user has given privacy consent (at once if given already). */
        @JvmStatic
        fun initWithPrivacy(application: Application, sdk: Sdk, name: String) {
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
            enabled.set(true)
            if (userId.isEmpty()) userId = name
        }

        private fun start(context: Context, sdk: Sdk) {
            sdk.init(context)
            if (accountLiveData.value != true) accountLiveData.postValue(true)
        }
    }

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

        @JvmStatic
        fun isLoggedIn(): Boolean = userId.isNotEmpty() && accountLiveData.value == true
    }
}
