/*
 * Registers the app with the WeChat SDK when a broadcast arrives, using an app id read from the
 * manifest meta-data.
 */
package app.wechat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.file.Logger
import app.android.MetaDataReader
import base.security.text.core.impl.StringCodec
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import support.strings.StringDecoder

/**
 * 收到广播后向微信注册应用
 */
class WxAppRegistrationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.withTag(WxAppRegistrationReceiver::class.java.simpleName)
            .log(StringCodec.decode(byteArrayOf(), 136))
        // A null context skips registration, and the intent is never read.
        context?.let {
            val applicationContext = it.applicationContext
            // If the meta-data key is absent, the default given here is used as the id.
            val appId = MetaDataReader.getMetaData(
                applicationContext,
                StringDecoder.decode(byteArrayOf(), 74),
                ""
            )
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            WXAPIFactory.createWXAPI(context, appId).registerApp(appId)
        }
    }

}
