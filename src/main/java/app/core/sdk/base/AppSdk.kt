/*
 * Shared SDK settings; reading settings before it is assigned throws.
 */
package app.core.sdk.base

/**
 * 当前 SDK 的设置, 由 SDK 初始化时放入; 签名参数从这里读取
 */
object AppSdk {

    lateinit var settings: app.sdk.AppSdk

    /** 是否读取系统安全设置中的设备标识 */
    @JvmField
    var useSettingsSecure = false
}
