package app.config

import app.catalog.model.Labels
import androidx.lifecycle.MutableLiveData as ObservableSource
import common.text.StringDecoder

class AppConfig private constructor() {

    var helper = Labels()

    val enabled = ObservableSource(false)

    var debug = true

    companion object {

        private val instanceHolder = lazy { AppConfig() }

        val instance: AppConfig
            get() = instanceHolder.value

        init {
            // Decoded value is discarded
            StringDecoder.decode(byteArrayOf(), 3)
        }

    }

}
