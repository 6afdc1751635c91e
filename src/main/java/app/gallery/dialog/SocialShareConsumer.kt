/*
 * Takes an open id from an RxJava stream and starts a social share built from it and the level. A
 * base map gets the open id, the level and one fixed entry. If social agent type 1 is unsupported,
 * a short toast is shown and nothing is shared. Otherwise a second map gets two entries of its own
 * before the base map is copied in.
 */
package app.gallery.dialog

import OOO0OO.oOoo0oo0.o0oo00o_2
import android.widget.Toast
import app.android.Components
import app.util.codec.string.crypt.decryptBase64
import com.mc.cpyr.wxsdk.WXManager
import com.vimedia.social.SocialManager
import io.reactivex.rxjava3.functions.Consumer

class SocialShareConsumer<T>(val level: Int, val wxManager: WXManager) : Consumer<String> {
    override fun accept(openId: String) {
        val map = HashMap<String, String>()
        map[decryptBase64(byteArrayOf(), 58)] = openId
        map[decryptBase64(byteArrayOf(), 177)] = level.toString()
        map[decryptBase64(byteArrayOf(), 100)] = decryptBase64(
            byteArrayOf(),
            151
        )
        val socialAgent = SocialManager.getInstance().isSupportSocialAgent(1)
        if (!socialAgent) {
            Toast.makeText(
                Components.baseAppComponent.context(),
                decryptBase64(byteArrayOf(), 27),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val mParams1 = HashMap<String, String>()
            mParams1[decryptBase64(
                byteArrayOf(),
                112
            )] = o0oo00o_2.ooOO00o0(byteArrayOf(), 71)
            mParams1[o0oo00o_2.ooOO00o0(
                byteArrayOf(),
                59
            )] = level.toString()
            // The copy runs after the two explicit entries, so on any key clash the base map's
            // value wins.
            for (key in map.keys) {
                mParams1[key] = map.getValue(key)
            }
            SocialManager.getInstance().share(mParams1)
        }
    }
}
