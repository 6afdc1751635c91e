// Stand-in for the "fly update" in-app update library's error callback (fly.update.core).
package fly.update.core

interface Dialogs {
    fun onError(message: String?, throwable: Exception?)
}
