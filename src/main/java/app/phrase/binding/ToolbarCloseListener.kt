package app.phrase.binding

import OOO0OO.o0O0oooo.oO0ooooo.oO0ooooo
import android.content.Intent
import app.di.Components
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
        oO0ooooo.oO0ooooo(context).o0000oO0(Intent(decryptBase64(ByteArray(0), 241)))
    }
}
