/*
 * Declares the contract for an SDK implementation: read-only identity strings, the integer
 * settings inherited from IntSettings, init and Activity lifecycle hooks, and privacy consent
 * exposed as a ValueStream.
 */
package app.sdk

import android.app.Activity
import android.content.Context
import shaded.reactive.ValueStream

interface AppSdk : IntSettings {

    val sdkVersion: String

    val appId: String

    val appKey: String

    val appName: String

    val appVersion: String

    val channel: String

    val oaid: String

    val lsn: String

    val packageName: String

    val sessionId: String

    val userToken: String

    val deviceId: String

    val projectId: String

    fun init(context: Context)

    fun setUserId(userId: String)

    /**
     * The return type is nullable, so callers must handle having no flags.
     */
    fun featureFlags(): FeatureFlags?

    fun setOrientation(screenOrientation: Int)

    fun hasPrivacyConsent(): ValueStream<Boolean>

    fun login(activity: Activity)

    fun onResume(activity: Activity)

    fun onPause(activity: Activity)

    fun exit()

    fun release()
}
