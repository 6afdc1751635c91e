// Stand-in for the "fly update" in-app update library's listener holder (fly.update.core): the app
// sets the error listener that update failures are reported to.
package fly.update.core

object FlyUpdateListener {
    @JvmStatic
    var errorListener: Dialogs? = null

    @JvmStatic
    fun reportError(message: String?, throwable: Exception?) {
        errorListener?.onError(message, throwable)
    }
}
