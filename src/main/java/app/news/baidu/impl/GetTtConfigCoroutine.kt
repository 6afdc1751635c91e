/*
 * Fetches a config string for a key and returns an empty string whenever anything fails.
 */
package app.news.baidu.impl

suspend fun NewsConfigImpl.getTTConfig(key: String): String {
    // Any failure, whether in the request or while reading the body, prints the stack trace and
    // yields "", so callers cannot tell an error from an empty body.
    return try {
        val call = lazyValue.value.fetch(key)

        val body = call.await()
        try {
            body.string()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    } catch (e: Exception) {
        // 处理异常（如网络错误、IOException 等）
        e.printStackTrace()

        ""
    }

}
