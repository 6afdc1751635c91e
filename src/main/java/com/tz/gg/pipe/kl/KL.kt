/*
 * Routing-provider interface exposing a readiness check and a settings `Callback`.
 */
package com.tz.gg.pipe.kl

import app.navigation2.Callback
import com.alibaba.android.arouter.facade.template.IProvider

interface KL : IProvider {

    fun isReady(): Boolean

    fun getSettings(): Callback
}
