/*
 * Singleton helper that tags its error and info lines with its own TAG. TAG is a var, so
 * reassigning it changes the tag on later calls.
 */
package app.navigation

import app.logging2.LogHelper2
import app.util.codec.decryptBase64

object NavigatorLogHelper : LogHelper2() {
    var TAG = decryptBase64(byteArrayOf(), 3)

    @JvmField
    val instance: NavigatorLogHelper = this

    override fun getTag(): String = TAG
}
