/*
 * Declares an abstract base type for ad data with no members of its own.
 */
package ad.config.model

import app.util.codec.decryptBase64

/**
 * 广告数据
 */
public abstract class AdItem {

    private companion object {
        init {
            // 结果未使用
            decryptBase64(byteArrayOf(), 82)
        }
    }
}
