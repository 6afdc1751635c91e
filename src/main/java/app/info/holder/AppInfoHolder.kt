/*
 * Keeps one lazily built AppInfoHolder, reached through instance, which in turn builds its
 * AppInfoImpl only when componentFactory.value is first read.
 */
package app.info.holder

import app.info.noop.AppInfoImpl
import lib.text.StringDecoder

class AppInfoHolder {

    @JvmField
    val componentFactory = lazy {
        AppInfoImpl()
    }

    companion object {

        @JvmField
        val appInfoFactory = lazy {
            AppInfoHolder()
        }

        /**
         * Kotlin's default lazy is synchronized, so the first read builds the holder once and
         * every later read returns that same object.
         */
        val instance: AppInfoHolder
            get() = appInfoFactory.value

        init {
            StringDecoder.decode(byteArrayOf(), 199)
        }
    }
}
