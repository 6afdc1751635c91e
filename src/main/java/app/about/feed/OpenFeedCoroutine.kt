/*
 * Builds a query string from the SDK's user id, user token and device id, base64url-encodes it,
 * appends it to a fixed URL prefix and opens the result through PageRouter. All of this runs in a
 * coroutine tied to the fragment's view lifecycle.
 */
package app.about.feed

import OOO0OO.oOoo0oo0.o0oo00o_2
import androidx.lifecycle.lifecycleScope
import app.file.Logger
import app.debug.DebugFlags
import app.bootstrap.AppSdk
import app.web.client.PageRouter
import app.util.codec.text.decode.decryptBase64
import app.util.strings.builder.BuilderStringDecoder
import com.vellafen.openlib.ui.about.AboutFragment
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString

private fun openFeed(fragment: AboutFragment) {
    // Using the view lifecycle scope means the routing is cancelled if the fragment's view is
    // destroyed before the coroutine runs.
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        val params = listOf(
            decryptBase64(byteArrayOf(), 168) to AppSdk.getUserId(),
            o0oo00o_2.ooOO00o0(byteArrayOf(), 2) to AppSdk.userToken,
            decryptBase64(byteArrayOf(), 100) to AppSdk.deviceId
        )
        // Pairs are joined in list order, so (a,1),(b,2) give a=1, then the separator, then b=2; a
        // null value would appear as the text null.
        val str = params.map { "${it.first}=${it.second}" }
            .joinToString(o0oo00o_2.ooOO00o0(byteArrayOf(), 97)) { it }
        if (DebugFlags.isEnabled(1)) {
            Logger.debug(BuilderStringDecoder.decodeInto(byteArrayOf(), 214, StringBuilder(), str)?.toString())
        }

        // The query string travels base64url-encoded inside the feed URL.
        val encoded = str.toByteArray().toByteString().base64Url()
        if (DebugFlags.isEnabled(1)) {
            Logger.debug(o0oo00o_2.ooOO00o0(byteArrayOf(), 112) + encoded)
        }
        // The payload is appended without further escaping; base64url uses - and _ in place of +
        // and /.
        val url = o0oo00o_2.ooOO00o0(byteArrayOf(), 197) + encoded

        PageRouter.toNewInstance(
            fragment.context,
            PageRouter.RouteParams(url, decryptBase64(byteArrayOf(), 253), decryptBase64(byteArrayOf(), 106))
        )
    }
}
