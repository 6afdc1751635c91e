/*
 * Replaces TipDialog's argument handling: only the message is filled, from the argument key that
 * StringFog decodes, and the title keeps what the layout shows.
 */
package com.app.camera.magic.view.dialog

import android.os.Bundle
import com.app.camera.face.dialog.TipDialog
import com.fog.text.codec.core.StringFog

/** Tells how saving a result went: the message the result page gives under its key. */
class SaveResultDialog : TipDialog() {

    override fun showArguments(args: Bundle) {
        binding.messageText.text = args.getString(StringFog.decode(byteArrayOf(), 246), "")
    }
}
