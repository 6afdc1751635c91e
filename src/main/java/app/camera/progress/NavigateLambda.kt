package app.camera.progress

import entry.main.ui.EntryActivity
import oo000.OOOO0O0.oO0ooooo.oO0ooooo.o0000oO0.oO0ooooo
import util.strings.StringDecoder

class NavigateLambda(val activity: EntryActivity) : (Int) -> Unit {

    override fun invoke(code: Int) {
        oO0ooooo
            .o0000oO0()
            .oO0ooooo(StringDecoder.decode(byteArrayOf(), 247))
            .navigation()
        activity.finish()
    }
}
