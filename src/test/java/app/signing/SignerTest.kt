/*
 * Checks Signer.sign on a list that mixes out-of-order, empty-value and empty-name pairs.
 * AppSdk.settings is set to a dynamic Proxy that answers getAppKey with "key" and returns null for
 * every other method. Decoding the base64 result gives the kept pairs as name=value, sorted by
 * name and joined with no separator.
 */
package app.signing

import app.core.sdk.base.AppSdk
import okio.ByteString.Companion.decodeBase64
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** Request signing: parameters sorted by name, empty names and values left out, the whole base64url-encoded. */
class SignerTest {

    @Test
    fun paramsAreSortedAndEmptyOnesLeftOut() {
        AppSdk.settings = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(app.sdk.AppSdk::class.java)
        ) { _, method, _ -> if (method.name == "getAppKey") "key" else null } as app.sdk.AppSdk

        // "c" has an empty value and the last pair has an empty name, so only a=1 and b=2 remain,
        // sorted even though b comes first.
        val signed = Signer.sign(mutableListOf("b" to "2", "a" to "1", "c" to "", "" to "x"))

        // the signature's own name is hidden (empty), so it is left out with the other empty names
        assertEquals("a=1b=2", signed.decodeBase64()!!.utf8())
    }
}
