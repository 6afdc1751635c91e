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

    override fun getFeatureFlags(): FeatureFlags {
        return switches
    }

    override fun getAppId(): String {
        val context: Context = Components.baseAppComponent.getAppContext()
        return MetaDataReader.getMetaData(context, StringDecoder.decode(byteArrayOf(), 77), "")
    }

    override fun getAppKey(): String {
        val context: Context = Components.baseAppComponent.getAppContext()
        return MetaDataReader.getMetaData(context, StringCipher.decrypt(byteArrayOf(), 163), "")
    }

    override fun getAppName(): String {
        val context = Components.baseAppComponent.getAppContext()
        val packageName: String = context.packageName
        var appName: CharSequence = ""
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

    override fun getAppVersion(): String {
        val context = Components.baseAppComponent.getAppContext()
        val packageName: String = context.packageName
        var version = ""
        try {
            val info = context.packageManager.getPackageInfo(packageName, 0)
            version = info.versionName
        } catch (exception: NameNotFoundException) {
            exception.printStackTrace()
        }
        return version
    }

    override fun getChannel(): String {
        val context: Context = Components.baseAppComponent.getAppContext()
        return MetaDataReader.getMetaData(
            context,
            StringDecoder.decode(byteArrayOf(), 154),
            StringDecoder.decode(byteArrayOf(), 7)
        )
    }

    override fun login(activity: Activity) {

    }

    override fun exit() {

    }

    override fun getDeviceId(): String {
        return StringDecoder.decode(byteArrayOf(), 13)
    }

    override fun getLevel(): Int {
        return 1
    }

    override fun getLsn(): String {
        return StringDecoder.decode(byteArrayOf(), 18)
    }

    override fun getMaxVersion(): Int {
        return 3
    }

    override fun getPlatformCode(): Int {
        return 4
    }

    override fun getOaid(): String {
        return ""
    }

    override fun getPackageName(): String {
        val context = Components.baseAppComponent.getAppContext()
        return context.packageName
    }

    override fun getProjectId(): String {
        val context: Context = Components.baseAppComponent.getAppContext()

        return MetaDataReader.getMetaData(context, StringDecoder.decode(byteArrayOf(), 158), "")
    }

    override fun getSdkType(): Int {
        return 2
    }

    override fun getSdkVersion(): String {
        return ""
    }

    override fun getUserToken(): String {
        return getLsn()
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
        val events = StateRepository.getInstance().stateEvents
        val message = StringCipher.decrypt(byteArrayOf(), 198)
        events.setValue(StatusEvent(1, message))
    }

    override fun hasPrivacyConsent(): ObservableSource<Boolean> {
        return privacyConsent;
    }

    override fun getSessionId(): String {
        return ""
    }
}
