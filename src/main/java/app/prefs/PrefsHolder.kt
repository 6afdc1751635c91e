/*
 * Shares two process-wide helpers, both built through LazyFactory: one Gson instance and one
 * private SharedPreferences file. The file's name comes from the decoder and it is opened with
 * SafeSDK's context.
 */
package app.prefs

import app.StringCipher
import com.dn.dg.SafeSDK
import com.google.gson.Gson
import common.base.text.BytesDecoder
import helper.delegate.lazy.core.LazyFactory
import android.content.Context

object PrefsHolder {

    val gson = LazyFactory.create {
        Gson()
    }

    val sharedPreferences = LazyFactory.create {
        SafeSDK.context.getSharedPreferences((StringCipher.decoder as BytesDecoder).decode(byteArrayOf()), Context.MODE_PRIVATE)
    }

}
