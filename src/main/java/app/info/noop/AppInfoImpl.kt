/*
 * Implements AppSdk with fixed values and empty callbacks, so callers of that interface get
 * answers without any backing SDK. The strings appId, appKey, channel and projectId are read from
 * the app's manifest metadata through MetaDataReader, using keys from StringDecoder or
 * StringCipher. The app name and version come from PackageManager. init posts a StatusEvent with
 * code 1 to StateRepository's stateEvents. Feature checks go to one NoOpSwitches object, which
 * refuses every flag.
 */
package app.info.noop

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager.NameNotFoundException
import app.android.Components
import app.android.MetaDataReader
import app.core.data.model.StatusEvent
import app.core.data.repo.state.StateRepository
import app.sdk.AppSdk
import app.sdk.FeatureFlags
import app.util.codec.string.cipher.StringCipher
import lib.observable.ObservableSource
import lib.text.StringDecoder

class AppInfoImpl : AppSdk {

    @JvmField
    val privacyConsent: ObservableSource<Boolean> = ObservableSource(false)

    @JvmField
    val switches = NoOpSwitches()

    override fun featureFlags(): FeatureFlags {
        return switches
    }

    override val appId: String get() {
        val context: Context = Components.baseAppComponent.getAppContext()
        // Nothing is cached, so each access fetches the context and reads the metadata again.
        return MetaDataReader.getMetaData(context, StringDecoder.decode(byteArrayOf(), 77), "")
    }

    override val appKey: String get() {
        val context: Context = Components.baseAppComponent.getAppContext()
        return MetaDataReader.getMetaData(context, StringCipher.decrypt(byteArrayOf(), 163), "")
    }

    override val appName: String get() {
        val context = Components.baseAppComponent.getAppContext()
        val packageName: String = context.packageName
        var appName: CharSequence = ""
        // If the package lookup fails, the outer catch leaves appName at its empty start value.
        // The getter then returns an empty string instead of throwing.
        try {
            val info = context.packageManager.getPackageInfo(packageName, 0)
            appName = try {
                val packageManager = context.packageManager
                info.applicationInfo.loadLabel(packageManager)
            } catch (ex: NameNotFoundException) {
                ex.printStackTrace()
                ""
            }
        } catch (exception: NameNotFoundException) {
            exception.printStackTrace()
        }
        return appName.toString()
    }

    override val appVersion: String get() {
        val context = Components.baseAppComponent.getAppContext()
        val packageName: String = context.packageName
        var version = ""
        // A failed lookup is logged, and the empty starting value is returned.
        try {
            val info = context.packageManager.getPackageInfo(packageName, 0)
            version = info.versionName
        } catch (exception: NameNotFoundException) {
            exception.printStackTrace()
        }
        return version
    }

    override val channel: String get() {
        val context: Context = Components.baseAppComponent.getAppContext()
        return MetaDataReader.getMetaData(
            context,
            StringDecoder.decode(byteArrayOf(), 154),
            StringDecoder.decode(byteArrayOf(), 7)
        )
    }

    /**
     * The lifecycle and user callbacks are empty, so calling them in any order or more than once
     * has no effect.
     */
    override fun login(activity: Activity) {

    }

    override fun exit() {

    }

    override val deviceId: String get() {
        return StringDecoder.decode(byteArrayOf(), 13)
    }

    override fun getLevel(): Int {
        return 1
    }

    override val lsn: String get() {
        return StringDecoder.decode(byteArrayOf(), 18)
    }

    override fun getMaxVersion(): Int {
        return 3
    }

    /**
     * This has no override, so it is not part of AppSdk and is reachable only through an
     * AppInfoImpl reference.
     */
    fun getPlatformCode(): Int {
        return 4
    }

    override fun getMinVersion(): Int {
        return 1
    }

    override val oaid: String get() {
        return ""
    }

    override val packageName: String get() {
        val context = Components.baseAppComponent.getAppContext()
        return context.packageName
    }

    override val projectId: String get() {
        val context: Context = Components.baseAppComponent.getAppContext()

        return MetaDataReader.getMetaData(context, StringDecoder.decode(byteArrayOf(), 158), "")
    }

    override fun getSdkType(): Int {
        return 2
    }

    override val sdkVersion: String get() {
        return ""
    }

    override val userToken: String get() {
        // Gives the same value as lsn, decoded again on each read.
        return lsn
    }

    override fun onPause(activity: Activity) {

    }

    override fun onResume(activity: Activity) {

    }

    override fun setOrientation(orientation: Int) {

    }

    override fun setUserId(userId: String) {

    }

    override fun release() {}

    override fun init(context: Context) {
        // The message is decrypted on each init call and sent with status code 1 as a single
        // StatusEvent.
        val events = StateRepository.getInstance().stateEvents
        val message = StringCipher.decrypt(byteArrayOf(), 198)
        events.setValue(StatusEvent(1, message))
    }

    override fun hasPrivacyConsent(): ObservableSource<Boolean> {
        return privacyConsent;
    }

    override val sessionId: String get() {
        return ""
    }
}
