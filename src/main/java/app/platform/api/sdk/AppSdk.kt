/*
 * Declares only the contract: read-only ids and switches the SDK supplies, and the lifecycle calls
 * the host forwards to it per context and activity. hasPrivacyConsent is the one member others can
 * change, a MutableLiveData that observers can watch.
 */
package app.platform.api.sdk

import android.app.Activity
import android.content.Context
import app.sdk.FeatureFlags
import androidx.lifecycle.MutableLiveData

/** The outside SDK's start-up, as the app's bootstrap calls it, and the ids and switches it gives. */
interface AppSdk {
    val featureFlags: FeatureFlags
    val hasPrivacyConsent: MutableLiveData<Boolean>
    val appKey: String
    val appVersion: String
    val level: Int
    val minVersion: Int
    val maxVersion: Int
    val appName: String
    val lsn: String
    val appId: String
    val appToken: String
    val packageName: String
    val oaid: String
    val deviceId: String
    val projectId: String
    val channel: String
    val sdkVersion: String
    val sdkType: Int
    val sessionId: String

    fun init(context: Context)

    fun updateActiveFlag(flag: Int)

    fun exit()

    fun release()

    fun setUserId(id: String)

    fun onResume(activity: Activity)

    fun onPause(activity: Activity)

    fun onLogin(activity: Activity)
}
