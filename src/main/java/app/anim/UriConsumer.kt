package app.anim

import android.net.Uri
import common.functions.Consumer

// 不处理传入的 Uri
object UriConsumer : Consumer<Uri?> {
    override fun accept(uri: Uri?) {
    }
}
