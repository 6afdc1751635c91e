/*
 * Handles the phrase screen's header toolbar: the wallet button finishes the hosting activity, and
 * the back button sends a local broadcast through the application context.
 */
package app.phrase.binding

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.content.Intent
import app.android.Components
import app.util.codec.decryptBase64
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.module_phrase.ui.PhraseFragment

internal class ToolbarCloseListener(
    private val fragment: PhraseFragment
) : CommonHeaderToolbar.ToolbarListener {

    override fun onWalletClick() {
        fragment.requireActivity().finish()
    }

    override fun onBackClick() {
        val context = Components.baseAppComponent.context
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(decryptBase64(ByteArray(0), 241)))
    }
}
