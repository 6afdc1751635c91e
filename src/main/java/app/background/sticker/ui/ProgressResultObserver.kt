/*
 * LiveData observer on UiState that logs the ShowToast message and calls dismiss on the activity's
 * adapterProvider. It then opens a ChoiceDialogFragment and sends each emitted choice to
 * GalleryResultHandler. That handler receives this observer and reaches the activity through it.
 */
package app.background.sticker.ui

import androidx.lifecycle.Observer
import app.ad.dialog.ChoiceDialogFragment
import app.ad.dialog.NoticeDialogFragment
import app.background.edit.BackgroundEditActivity
import app.base.ui.ShowToast
import app.base.ui.UiState
import app.camera.image.LogHelper2
import app.util.codec.StringDecoder
import app.util.codec.decryptBase64
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * LiveData 观察者：收到提示状态时记录消息、关闭弹窗并弹出选择框
 */
class ProgressResultObserver(
    val activity: BackgroundEditActivity
) : Observer<UiState> {
    override fun onChanged(result: UiState) {
        // Every other UiState value is ignored.
        if (result is ShowToast) {
            LogHelper2.instance.logScreen(decryptBase64(byteArrayOf(), 132) + result.message)
            activity.adapterProvider
                .dismiss()
            ChoiceDialogFragment().showForResult(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 177))
                .subscribeBy(onNext = GalleryResultHandler(this))
        }
    }
}
