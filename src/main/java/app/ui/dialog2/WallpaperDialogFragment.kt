/*
 * Bottom-anchored dialog that lets the user apply a shared bitmap as the home or lock screen
 * wallpaper, or hand it to SaveAndShareAction. The bitmap comes from a BitmapState kept in the
 * activity's ViewModelStore, and each value it emits rebinds the three action buttons. Back
 * presses, outside touches and cancel are all blocked, so only the close button or an action ends
 * the dialog. After the lock wallpaper is set, showPrompt opens an ImagePreviewDialog using a
 * string built by XOR decoding.
 */
package app.ui.dialog2

import OOO0OO.oOoo0oo0.o0oo00o_2
import android.app.Activity
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.bootstrap.EventBroadcaster
import app.camera.image.LogHelper2
import app.core.ui.base.dialog.BaseDialogFragment
import app.core.ui.base.theme.style.ThemeProvider
import app.permission.setOnThrottledClickListener
import app.ui.databinding.WallpaperDialogBinding
import app.util.codec.decryptBase64
import app.wallpaper.viewmodel.BitmapState

class WallpaperDialogFragment : BaseDialogFragment() {

    companion object {

    }

    /** What the wallpaper buttons act on: the dialog. */
    class BitmapTarget(val fragment: WallpaperDialogFragment)

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getDialogTheme(): Int = ThemeProvider.theme()

    /**
     * Created on first use in showPrompt, and the same instance is reused for every later prompt.
     */
    private val wallpaperViewModel by lazy {
        ImagePreviewDialog()
    }

    private val dialogViewModel by lazy {
        // Scoped to the activity with a no-argument factory, so this is the same BitmapState
        // instance that other components of that activity see.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[BitmapState::class.java]
    }

    /**
     * Assigned in createBinding, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WallpaperDialogBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = WallpaperDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBroadcaster.instance.logScreen(decryptBase64(byteArrayOf(), 71))
        // Together with the key listener below, this means the dialog closes only through its
        // buttons or through code.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
        binding.closeButton.setOnClickListener {
            EventBroadcaster.instance.logScreen(o0oo00o_2.ooOO00o0(byteArrayOf(), 134))
            // In this class, only the close button sets a result code.
            setResultCode(Activity.RESULT_OK)
            dismissAllowingStateLoss()
        }

        // Each new bitmap replaces all three listeners, so the buttons act on the latest value and
        // do nothing until the first emission.
        dialogViewModel.bitmap.observe(this) { bitmap ->
            binding.lockScreenButton.setOnThrottledClickListener {
                LogHelper2.getLogger().logScreen(decryptBase64(byteArrayOf(), 165))
                EventBroadcaster.instance.logScreen(o0oo00o_2.ooOO00o0(byteArrayOf(), 128))
                dismissAllowingStateLoss()
                setLockWallpaper(bitmap)
                showPrompt()
            }
            // A fresh BitmapTarget wraps this fragment on each emission, giving ImageObserver the
            // dialog alongside the bitmap.
            binding.homeScreenButton.setOnThrottledClickListener(ImageObserver(BitmapTarget(this), bitmap))
            binding.saveButton.setOnThrottledClickListener(SaveAndShareAction(BitmapTarget(this), bitmap))
        }
    }

    override fun initData() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 设置桌面壁纸
     */
    fun setHomeWallpaper(bitmap: Bitmap) {
        val wallpaperManager = WallpaperManager.getInstance(requireContext())
        // From API 24, FLAG_SYSTEM targets only the home screen, the null crop hint uses the whole
        // bitmap, and true allows backup. Older versions have a single wallpaper for both screens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            wallpaperManager.setBitmap(
                bitmap, null, true, WallpaperManager.FLAG_SYSTEM
            )
        } else {
            wallpaperManager.setBitmap(bitmap)
        }
    }

    /**
     * 设置锁屏壁纸
     */
    fun setLockWallpaper(bitmap: Bitmap) {
        val wallpaperManager = WallpaperManager.getInstance(requireContext())
        // This mirrors setHomeWallpaper but uses FLAG_LOCK. Before API 24 there is no separate
        // lock wallpaper, so this call changes the shared one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            wallpaperManager.setBitmap(
                bitmap, null, true, WallpaperManager.FLAG_LOCK
            )
        } else {
            wallpaperManager.setBitmap(bitmap)
        }
    }

    /**
     * 设置成功后弹窗
     */
    fun showPrompt() {
        val dialog = wallpaperViewModel
        val fragmentManager = parentFragmentManager
        // XOR-decode the tag bytes in place, last byte first
        val bytes = ByteArray(26)
        // Each byte is combined with its still-undecoded left neighbour, so the loop must run from
        // right to left.
        var index = 25
        while (index >= 1) {
            val current = bytes[index]
            val previous = index - 1
            bytes[index] = (current.toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        // Byte 0 has no left neighbour, so it is XORed with a constant instead.
        bytes[0] = (144.toByte().toInt() xor bytes[0].toInt()).toByte()
        // The decoded bytes are read as UTF-8 and passed as the second argument to showDialog.
        dialog.showDialog(
            fragmentManager,
            String(bytes, Charsets.UTF_8)
        )
    }
}
