/*
 * Holds process-wide settings in a single instance: a Labels helper, an observable enabled flag
 * starting false, and a debug flag starting true.
 */
package app.config

import app.catalog.model.Labels
import androidx.lifecycle.MutableLiveData
import common.text.StringDecoder

class AppConfig private constructor() {

    var helper = Labels()

    val enabled = MutableLiveData(false)

    var debug = true

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so the first read of instance creates the one
         * AppConfig, and the private constructor prevents creating any other.
         */
        private val instanceHolder = lazy { AppConfig() }

        val instance: AppConfig
            get() = instanceHolder.value

        init {
            // Decoded value is discarded
            StringDecoder.decode(byteArrayOf(), 3)
        }

    }

}
