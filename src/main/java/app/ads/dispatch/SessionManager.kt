package app.ads.dispatch

import core.text.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class SessionManager private constructor() {

    val registered = AtomicBoolean(false)

    companion object {
        val sessionFactory: Lazy<SessionManager> = lazy { SessionManager() }

        init {
            // Decoded once at class load; the result is not used
            StringDecoder.decode(byteArrayOf(), 150)
        }
    }
}
