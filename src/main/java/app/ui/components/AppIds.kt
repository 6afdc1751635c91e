/*
 * Aliases that let callers name AppConfig's two id types after their ad networks.
 */
package app.ui.components

/** The ad SDKs' app ids as the ad settings name them: Baidu's is the one the feed reads. */
typealias BaiduAppId = AppConfig.AppId

typealias TtAppId = AppConfig.AppIdKey
