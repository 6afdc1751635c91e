package app.magic.listener

import OOO0OO.o0O0oooo.oO0ooooo.oO0ooooo
import android.content.Intent
import android.view.View
import com.base.app.core.di.component.Components
import com.toolkit.codec.text.decode.StringCodec

object IntentLauncher : Function1<View, Unit> {
    override fun invoke(view: View) {
        oO0ooooo.oO0ooooo(Components.baseAppComponent.context())
                .o0000oO0(Intent(StringCodec.decryptBase64(byteArrayOf(), 159)))
    }
}
