package com.tz.gg.pipe.web

import app.web.client.PageEventListener
import com.alibaba.android.arouter.facade.template.IProvider

/** A routed service that may follow the pages loaded for a user agent. */
interface WebViewInterruptServer : IProvider {
    fun getInterrupter(userAgent: String): PageEventListener?
}
