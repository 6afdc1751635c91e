/*
 * Runs StringDecoder.decode once, on first use, and discards the result.
 */
package app.news.data.repository

import strings.decoder.StringDecoder

/**
 * 类加载时执行一次字符串解码
 */
object NewsRepositoryBootstrap {
    init {
        StringDecoder.decode(byteArrayOf(), 111)
    }
}
