/*
 * Keeps one shared request session for the process. The lazy instance is created once, and
 * initialize builds its KeyValue config and NetworkClient only on the first call while session is
 * still null.
 */
package app.net.api

import app.net.api.client.NetworkClient
import app.cloud.model.KeyValue
import app.net.request.RequestParams
import app.util.codec.StringCipher
import common.strings.StringDecoder

/**
 * 请求会话
 * 配合单例模式使用
 */
class Session {

    // 请求
    @JvmField
    var session: NetworkClient? = null

    /**
     * This is assigned only inside initialize, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: KeyValue

    @JvmField
    var cache: RequestParams? = null

    /**
     * 初始化
     */
    fun initialize() {
        // Because of this check, later calls keep the first config and client instead of replacing
        // them.
        if (session == null) {
            config = KeyValue(
                StringDecoder.decode(byteArrayOf(), 89),
                StringCipher.decode(byteArrayOf(), 208)
            )
            session = NetworkClient(config, StringCipher.decode(byteArrayOf(), 113))
        }
    }

    companion object {

        /**
         * The instance is built once under a lock, on first access.
         */
        val instance: Session by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Session()
        }

        /** 会话单例 (已初始化) */
        fun initialize(): Session = instance.apply { initialize() }

        // 解码字符串，结果未使用
        init {
            StringDecoder.decode(byteArrayOf(), 101)
            StringCipher.decode(byteArrayOf(), 214)
        }
    }

}
