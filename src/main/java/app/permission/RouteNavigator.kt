/*
 * Opens an ARouter route by path from the given context, passing value as a single string extra.
 */
package app.permission

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import text.codec.StringDecoder

object RouteNavigator {
    @JvmStatic
    fun navigate(context: Context, path: String, value: String) {
        ARouter.getInstance().build(path).withString(StringDecoder.decode(byteArrayOf(), 113), value).navigation(context)
    }
}
