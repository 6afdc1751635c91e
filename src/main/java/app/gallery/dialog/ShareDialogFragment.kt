/*
 * Shows a bottom sheet that previews the edited image from the activity-scoped EditViewState and
 * shares a snapshot of that preview through WXManager. onActivityCreated makes the dialog
 * non-cancelable, wires the close and two share buttons, and observes bitmapResult to fill the
 * preview. Each share button draws shareContent into a bitmap, saves it on an IO thread through
 * BitmapSaver, and passes the result to SocialShareConsumer on the main thread with share type 0
 * or 1. createBinding must run before onActivityCreated, because binding is lateinit.
 */
package app.gallery.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.bootstrap.EventBroadcaster
import app.base.ui.common.dialog.BaseDialogFragment
import app.base.ui.common.style.theme.DialogThemes
import app.codec.build.concat.StringAppender
import app.codec.text.strings.impl.StringCodec
import app.gallery.ui.editor.binding.ShareSheetBinding
import app.background.gallery.vm.EditViewState
import app.util.BitmapSaver
import app.camera.image.LogHelper2
import com.mc.cpyr.wxsdk.WXManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import lib.text.StringDecoder
import net.mobile.algebra.R

class ShareDialogFragment : BaseDialogFragment() {
  override fun getGravity() = Gravity.BOTTOM

  /**
   * Scoped to the activity through requireActivity(), so this dialog reads the same bitmapResult
   * LiveData as the editor screen; first access needs the fragment attached.
   */
  private val viewModel: EditViewState by lazy {
    ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(EditViewState::class.java)
  }
  private lateinit var binding: ShareSheetBinding

  override fun getBackgroundDrawable(): Drawable {
    return ColorDrawable(Color.TRANSPARENT)
  }

  override fun getThemeStyle(): Int {
    return DialogThemes.current()
  }

  override fun onBindingReady() {

  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
    EventBroadcaster.instance.broadcast(StringDecoder.decode(byteArrayOf(), 124))
    return ShareSheetBinding.inflate(inflater, container, false).also {
      binding = it
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // With BackKeyListener returning true for the back key, this sheet closes only through
    // closeButton or onPause.
    dialog?.setCancelable(false)
    dialog?.setCanceledOnTouchOutside(false)
    dialog?.setOnKeyListener(BackKeyListener())

    binding.closeButton.setOnClickListener {
      EventBroadcaster.instance.broadcast(StringCodec.decode(byteArrayOf(), 147))
      // Reports -1 before closing; dismissAllowingStateLoss does not throw if the state was
      // already saved.
      dismissWithResult(-1)
      dismissAllowingStateLoss()
    }

    // Each new bitmap posted by the view model replaces the preview, and the next share draws
    // whatever is shown then.
    viewModel.bitmapResult.observe(this, Observer {
      binding.shareContent.findViewById<ImageView>(R.id.share_image).setImageBitmap(it)
    })

    binding.shareSessionButton.setOnClickListener {
      EventBroadcaster.instance.broadcast(StringCodec.decode(byteArrayOf(), 225))
      shareToWeChat(0)
      LogHelper2.instance.log(StringCodec.decode(byteArrayOf(), 174))
    }

    binding.shareTimelineButton.setOnClickListener {
      EventBroadcaster.instance.broadcast(StringCodec.decode(byteArrayOf(), 197))
      shareToWeChat(1)
    }
  }

  // Renders the share content into a bitmap, saves it to the files dir off the main thread
  // and then shares it through WXManager.
  private fun shareToWeChat(shareType: Int) {
    val wxManager = WXManager(requireContext(), this)
    // Sized from the current layout of shareContent; a view not yet laid out has width or height
    // 0, and createBitmap rejects that. RGB_565 stores no alpha.
    val bitmap = Bitmap.createBitmap(binding.shareContent.width, binding.shareContent.height, Bitmap.Config.RGB_565)
    val canvas = Canvas(bitmap)
    binding.shareContent.draw(canvas)
    // Puts the output file in the app's private files directory, with the decoded name after the
    // separator.
    val path = StringAppender.appendDecoded(
        byteArrayOf(), 5,
        StringBuilder().append(requireContext().filesDir.absolutePath).append(File.separator)
    )
    // Encoding and writing run on the IO scheduler, and sharing runs on the main thread; with
    // ON_ERROR_MISSING, a save error is rethrown instead of handled.
    Observable.create(BitmapSaver<String>(path, bitmap))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(SocialShareConsumer<String>(shareType, wxManager), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
  }

  override fun onPause() {
    super.onPause()
    // Any pause, such as switching to another app, closes the sheet.
    dismiss()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object
}
