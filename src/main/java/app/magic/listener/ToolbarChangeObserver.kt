/*
 * Observer that, on each emission, logs a screen event and sets the header's scroll flag to SCROLL
 * alone, so the header scrolls with the content. It then casts the value to a ModelListResponse
 * and passes it to the fragment's view model to publish types.
 */
package app.magic.listener

import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import app.camera.image.LogHelper2
import app.net.http.ModelListResponse
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment
import com.mc.cpyr.module_magic_camera.databinding.MagicCameraBinding
import com.toolkit.codec.text.decode.StringCodec

class ToolbarChangeObserver<T>(private val fragment: MagicCameraFragment) : Observer<T> {
    override fun onChanged(t: T) {
        LogHelper2.logger.logScreen(StringCodec.decryptBase64(byteArrayOf(), 43))
        ((fragment.getBinding() as MagicCameraBinding).llHeader.layoutParams as AppBarLayout.LayoutParams)
                .apply { scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL }
        // The cast throws a ClassCastException if the emitted value is not a ModelListResponse.
        fragment.faceViewModel.publishTypes(t as ModelListResponse)
    }
}
