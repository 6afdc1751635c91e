/*
 * Builds and signs request parameters: buildParams gathers session, SDK, device and timestamp
 * values as key-value pairs, and sign turns such a list into one base64url string. Inside sign,
 * the pairs are sorted by key and joined by joinParams, then a decoded suffix and the app key are
 * appended. The MD5 hex of that text becomes one more pair, and the list is joined and encoded
 * again. sign changes the list it is given, so callers pass a mutable copy.
 */
package app.signing

import android.provider.Settings
import app.core.sdk.base.AppSdk
import app.android.Components
import app.util.codec.string.cipher.decryptBase64
import okio.ByteString.Companion.encodeUtf8
import runtime.text.StringDecoder

object Signer {
    // Orders pairs by key; null entries go last.
    val keyComparator = Comparator<Pair<String, String>?> { a, b ->
        when {
            a == null && b == null -> 0
            a == null -> 1
            b == null -> -1
            else -> a.first.compareTo(b.first)
        }
    }

    // Sorts the params by key, appends their MD5 signature and returns them base64url-encoded.
    fun sign(params: MutableList<Pair<String, String>>): String {
        // Sorting in place fixes the order so the same pairs always give the same signature text;
        // for example keys "sid" and "app" end up as "app" then "sid". Keys compare
        // case-sensitively.
        params.sortWith(keyComparator)
        val sdk = AppSdk.settings

        // joinParams drops pairs with an empty key or value, so only non-empty pairs are covered
        // by the hash; the suffix and appKey follow the last pair with no separator.
        val raw = params.joinParams() + StringBuilder(
            decryptBase64(
                byteArrayOf(

                ),
                18,
            ),
        ).append(
            sdk.appKey,
        ).toString()

        // The signature pair is added after sorting, so it comes last in the final string instead
        // of in key order.
        params += StringDecoder.decode(
            byteArrayOf(

            ),
            218,
        ) to raw.encodeUtf8().md5().hex()

        return params.joinParams().encodeUtf8().base64Url()
    }

    /**
     * The timestamp is read on each call, so two calls a millisecond apart give different params
     * and therefore different signatures.
     */
    fun buildParams(): List<Pair<String, String>> {
        val sdk = AppSdk.settings

        val params = mutableListOf(
            StringDecoder.decode(
                byteArrayOf(

                ),
                130,
            ) to sdk.sessionId,
            StringDecoder.decode(
                byteArrayOf(

                ),
                57,
            ) to sdk.sdkVersion,
            decryptBase64(
                byteArrayOf(

                ),
                247,
            ) to sdk.appId,
            decryptBase64(
                byteArrayOf(

                ),
                17,
            ) to sdk.projectId,
            StringDecoder.decode(
                byteArrayOf(

                ),
                213,
            ) to decryptBase64(
                byteArrayOf(

                ),
                3,
            ),
            StringDecoder.decode(
                byteArrayOf(

                ),
                6,
            ) to System.currentTimeMillis().toString(),
            StringDecoder.decode(
                byteArrayOf(

                ),
                165,
            ) to sdk.channel,
            StringDecoder.decode(
                byteArrayOf(

                ),
                41,
            ) to sdk.deviceId,
            StringDecoder.decode(
                byteArrayOf(

                ),
                190,
            ) to sdk.oaid,
            decryptBase64(
                byteArrayOf(

                ),
                80,
            ) to sdk.lsn,
            decryptBase64(
                byteArrayOf(

                ),
                148,
            ) to if (AppSdk.useSettingsSecure) {
                // The secure setting is read only when useSettingsSecure is set; otherwise the
                // value is empty and joinParams later drops the pair.
                Components.baseAppComponent.context
                    .contentResolver
                    .let {
                        Settings.Secure.getString(
                            it,
                            StringDecoder.decode(
                                byteArrayOf(

                                ),
                                233,
                            ),
                        )
                    }
            } else {
                ""
            },
        )
        return params
    }

    /**
     * Pairs with an empty key or value are skipped, and the rest become "key=value" joined by the
     * decoded separator; for example ("a","1"), ("b",""), ("c","3") become "a=1", the separator,
     * then "c=3".
     */
    fun List<Pair<String, String>>.joinParams(): String =
        asSequence().filter {
            it.first.isNotEmpty() && it.second.isNotEmpty()
        }.joinToString(
            decryptBase64(
                byteArrayOf(

                ),
                74,
            ),
        ) {
            "${it.first}=${it.second}"
        }
}
