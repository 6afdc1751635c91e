/*
 * Forwards fragment creation and access checks to the FragmentHost stored in its holder value, and
 * logs each call through NavigatorLogHelper. The private constructor leaves the lazy instance as
 * the only one. Calls made before a host is set get a fallback result rather than an exception.
 */
package app.navigation

import androidx.fragment.app.Fragment
import app.catalog.model.Action
import app.util.codec.decryptBase64
import app.value.ValueHolder
import common.text.StringDecoder

class NavigatorHost private constructor() : ValueHolder<FragmentHost>(), FragmentHost {

    override fun createFragment(componentType: Int, className: String): Fragment? {
        NavigatorLogHelper.info(decryptBase64(byteArrayOf(), 181), decryptBase64(byteArrayOf(), 204) + componentType)
        val host = value
        // With no host set, this logs an error and returns null, so callers must handle a missing
        // fragment.
        if (host == null) {
            NavigatorLogHelper.error(StringDecoder.decrypt(byteArrayOf(), 41), decryptBase64(byteArrayOf(), 112))
            return null
        }
        return host.createFragment(componentType, className)
    }

    override fun checkAccess(className: String, callback: Action<Boolean>) {
        NavigatorLogHelper.info(decryptBase64(byteArrayOf(), 88), decryptBase64(byteArrayOf(), 98))
        val host = value
        // The callback still receives false when no host is set, so a waiting caller gets a denial
        // rather than silence.
        if (host == null) {
            NavigatorLogHelper.error(StringDecoder.decrypt(byteArrayOf(), 52), StringDecoder.decrypt(byteArrayOf(), 75))
            callback.accept(false)
            return
        }
        host.checkAccess(className, callback)
    }

    companion object {
        val instance: NavigatorHost by lazy { NavigatorHost() }

        // Decoded once on class load; the result is not kept.
        init {
            decryptBase64(byteArrayOf(), 67)
        }
    }
}
