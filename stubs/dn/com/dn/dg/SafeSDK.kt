/*
 * Stand-in for the vendor app-base SDK's `com.dn.dg.SafeSDK` (not on Maven Central): the
 * application context it holds once initialised.
 */
package com.dn.dg

import android.content.Context

object SafeSDK {
    @JvmStatic
    lateinit var context: Context
        private set

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }
}
