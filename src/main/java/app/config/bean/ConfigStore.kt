/*
 * Fetches the remote config from AppConfigManager afresh on each access and exposes it under three
 * names. Parameter lookups fall back to an empty string.
 */
package app.config.bean

import app.appconfig.manager.AppConfigManager

object ConfigStore {

    @JvmField
    var label: String

    init {
        // 逐字节异或还原字符串
        val bs = ByteArray(1)
        // Each byte from the end is XORed with its predecessor; for this one-byte array the loop
        // never runs.
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (75 xor bs[0].toInt()).toByte()
        label = String(bs, Charsets.UTF_8)
    }

    val remoteConfig: RemoteConfig?
        get() = AppConfigManager.instance.configValue?.data

    @JvmName("currentRemoteConfig")
    fun getRemoteConfig(): RemoteConfig? = remoteConfig

    fun currentConfig(): RemoteConfig? = remoteConfig

    @Synchronized
    fun getParams(): Map<String, String>? {
        return remoteConfig?.params
    }

    /**
     * A missing config, missing params map or absent key all give "".
     */
    fun getParam(key: String): String {
        return getParams()?.get(key) ?: ""
    }
}
