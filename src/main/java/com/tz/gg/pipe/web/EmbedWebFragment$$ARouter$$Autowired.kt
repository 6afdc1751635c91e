/*
 * Fills `EmbedWebFragment`'s `title`, `webUrl` and `extJs` from its argument bundle when the
 * router injects it. The target is cast without a check, and its arguments must be set, otherwise
 * the cast or the non-null assertions throw. A key absent from the bundle yields null, replacing
 * the field's empty default.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.launcher.ARouter as Router
import app.util.codec.ByteStringDecoder
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import support.strings.StringDecoder

open class `EmbedWebFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EmbedWebFragment
        substitute.title =
            substitute.arguments!!.getString(ByteStringDecoder.decode(byteArrayOf(), 174))
        substitute.webUrl =
            substitute.arguments!!.getString(ByteStringDecoder.decode(byteArrayOf(), 215))
        substitute.extJs = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), 66))
    }
}
