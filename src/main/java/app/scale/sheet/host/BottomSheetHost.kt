/*
 * View model that keeps the bottom sheet currently shown, so onDismiss can close it, and lazily
 * creates one ScaleRepository that viewModel hands out.
 */
package app.scale.sheet.host

import app.config.bean.ConfigStore
import app.scale.data.ScaleRepository
import app.ui.base.binding2.BaseViewModel
import app.util.codec.decryptBase64
import app.widget.popup.sheet.BottomSheet

class BottomSheetHost : BaseViewModel() {
    var sheet: BottomSheet? = null
    private val repository by lazy { ScaleRepository() }

    /** The guide's show count and switch, kept with the host. */
    val viewModel: Lazy<ScaleRepository> get() = lazyOf(repository)
    /**
     * False when the remote config, its novConfig or the default check yields null; otherwise true
     * only when the SDK type is not the default.
     */
    val isConnected: Boolean
        get() = ConfigStore.getRemoteConfig()?.novConfig?.isSdkTypeDefault()?.not() ?: false

    override fun onDismiss() {
        sheet?.dismiss()
    }

    companion object {
        init {
            byteArrayOf().decryptBase64(61)
        }
    }
}
