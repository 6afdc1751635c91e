/*
 * Shows a wait dialog for a photo that the user cannot close. It loads a banner ad into its frame,
 * shows the picture at source with a center crop and rounded corners, and sweeps the left icon
 * across the picture's height in an endless 800 ms loop. Meanwhile the progress bar runs from 0 to
 * 99 over three seconds. The cache observer sets adReady and calls dismissIfReady, which closes
 * the dialog with code -3 only when adReady and countdownDone are both true and clicked is still
 * false; a toolbar click sets clicked and so blocks that path.
 */
package app.camera.progress

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.ui.animation.AnimationEvent
import androidx.fragment.app.FragmentActivity
import app.bootstrap.EventBroadcaster
import app.ad.loader3.AdLoader
import app.ui.animation.FloatAnimator
import app.photo.databinding.PhotoBaseBinding
import app.ui.banner.RowViewBinder
import app.kv.AppBootstrap
import app.camera.facetype.FaceTypeManager
import app.ad.dialog.TextDialogFragment
import app.android.Components
import app.common.core.base.dialog.BaseDialogFragment
import app.file.Logger
import app.util.codec.Base64DecryptKt
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import common.util.LazyFactory as SizeProvider
import net.camera.app.R
import photo.scan.ui.PhotoScanActivity
import support.text.StringDecoder

class LoadingDialogFragment : BaseDialogFragment() {

    companion object {
        init {
            Base64DecryptKt.decrypt(byteArrayOf(), 233)
            Base64DecryptKt.decrypt(byteArrayOf(), 106)
        }

        /**
         * Each call fetches a log sink from Logger by a decoded tag; both layout branches in
         * onActivityCreated log through it.
         */
        fun getAppViewModel(): Logger.LogSinkProvider =
            Logger.get(Base64DecryptKt.decrypt(byteArrayOf(), 22))

        /** Shows the wait over [activity] for the picture at [source], titled [title]; once it is done (-3) the page goes on. */
        fun show(activity: PhotoScanActivity, source: String?, title: String) {
            val dialog = LoadingDialogFragment()
            // A null source becomes an empty string; onActivityCreated may still replace it from
            // arguments.
            dialog.source = source ?: ""
            dialog.title = title
            // Codes other than -3 are dropped, so only a finished wait moves the activity on.
            dialog.resultListener = { code -> if (code == -3) NavigateLambda(activity).invoke(code) }
            dialog.show(activity.supportFragmentManager, LoadingDialogFragment::class.java.simpleName)
        }

        /**
         * Callers may run this whenever one flag changes, and it acts only once every condition
         * holds; for example, adReady true with countdownDone still false does nothing.
         */
        fun dismissIfReady(fragment: LoadingDialogFragment) {
            if (!fragment.clicked && fragment.adReady && fragment.countdownDone) {
                // The bar is set to 100 here because the progress animator stops at 99.
                fragment.binding.progressBar.setProgress(100)
                fragment.setResultCode(-3)
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Returning true for the back key consumes it, so back never closes the dialog; other keys
     * return false and are handled as usual.
     */
    private class BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(di: DialogInterface?, i: Int, event: KeyEvent?): Boolean {
            // 点击回退不允许取消弹框
            return i == KeyEvent.KEYCODE_BACK
        }
    }


    /**
     * Set by the toolbar click; once it is true, dismissIfReady no longer closes this dialog.
     */
    var clicked = false
    var adReady = false
    var countdownDone = false
    var title = ""
    var source = ""
    lateinit var binding: PhotoBaseBinding

    override fun getRequestCode(): Int = -1
    override fun getResultCode(): Int = -1

    /**
     * Turning off cancel and outside-touch cancel, and adding the back-key listener, keeps the
     * user from leaving the wait; each step is skipped while getDialog() returns null.
     */
    private fun configureDialog() {
        getDialog()?.apply {
            setCancelable(false)
        }
        getDialog()?.setCanceledOnTouchOutside(false)
        getDialog()?.let {
            it.setOnKeyListener(BackKeyListener())
        }
    }


    private fun loadBannerAd() {
        // Load and display the ad
        AdLoader.loadAdInto(
            Base64DecryptKt.decrypt(byteArrayOf(), 216),
            binding.frameLayout,
            this,
            { status -> status.ordinal }
        )
    }


    override fun onAdDismissed() {
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // binding is lateinit, so it must be assigned here before onActivityCreated or
        // dismissIfReady reads it.
        binding = PhotoBaseBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadBannerAd()
        AppBootstrap.trackResume()
        FaceTypeManager.launch(StringDecoder.decode(byteArrayOf(), 47))
        configureDialog()
        // Arguments, when present, override the fields that show set; a missing title falls back
        // to the app name and a missing source to an empty string.
        arguments?.let { args ->
            source = args.getString(StringDecoder.decode(byteArrayOf(), 190), "")
            title = args.getString(
                Base64DecryptKt.decrypt(byteArrayOf(), 209),
                getString(com.qq.e.R.string.app_name)
            )
        }
        binding.subtitleText.text=title
        // Only a successful state sets adReady; a null or failed state leaves the dialog open.
        FaceTypeManager.cache.observe(this, Observer { state ->
            if (state?.isSuccess() == true) {
                adReady = true
                dismissIfReady(this@LoadingDialogFragment)
            }
        })
        Glide.with(binding.rightIcon)
            .load(source)
            .apply(
                RequestOptions().transform(

                    CenterCrop(),   // 居中裁剪填充
                    RoundedCorners(SizeProvider.dpToPx(Components.baseAppComponent.context(), 115))  // 圆角半径（dp 转 px）
                )
            )
            .into(binding.rightIcon)

        // 获取 ImageView 高度（必须在 measure 后）
        if(binding.rightIcon.isLaidOut && !binding.rightIcon.isLayoutRequested) {
            getAppViewModel().log(
                Base64DecryptKt.decrypt(byteArrayOf(), 79) + binding
                        + Base64DecryptKt.decrypt(byteArrayOf(), 123)
            )
            ObjectAnimator.ofFloat(
                binding.leftIcon,
                Base64DecryptKt.decrypt(byteArrayOf(), 23),
                0f,
                binding.rightIcon.height.toFloat()
            ).apply {
                duration = 800          // 单次时长
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                start()
            }
        } else {
            binding.rightIcon.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    l: Int,
                    t: Int,
                    r: Int,
                    b: Int,
                    oldL: Int,
                    oldT: Int,
                    oldR: Int,
                    oldB: Int
                ) {
                    // The listener removes itself at once, so the animator is created on the first
                    // layout pass only and not on every later change.
                    view.removeOnLayoutChangeListener(this)
                    getAppViewModel().log(
                        StringDecoder.decode(byteArrayOf(), 186) + binding
                                + StringDecoder.decode(byteArrayOf(), 26)
                    )
                    val height = binding.rightIcon.height
                    // Same endless 800 ms restart loop as the measured branch; a 300 px tall
                    // picture, for example, gives a sweep from 0 to 300.
                    ObjectAnimator.ofFloat(
                        binding.leftIcon,
                        Base64DecryptKt.decrypt(byteArrayOf(), 189),
                        0f,
                        height.toFloat()
                    ).apply {
                        duration = 800
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ValueAnimator.RESTART
                        start()
                    }
                }
            })
        }

        // 3 秒内把进度推进到 99
        FloatAnimator(
            viewLifecycleOwner
        ) {
            // Animation events are observed with the view lifecycle and passed to the progress
            // binding built from this fragment.
            it.observe(viewLifecycleOwner, ProgressObserver<AnimationEvent>(ProgressBinding(this)))
        }.start(
            binding.progressBar,
            3000L,
            0f,
            99f
        )

        binding.toolbarButton.setOnClickListener {
            EventBroadcaster.track(StringDecoder.decode(byteArrayOf(), 77))
            FaceTypeManager.launch(Base64DecryptKt.decrypt(byteArrayOf(), 40))
            val msg=getString(R.string.tool_dialog_message)
            EventBroadcaster.track(StringDecoder.decode(byteArrayOf(), 252))


            // clicked is set before the text dialog opens, so a ready state that arrives later
            // cannot dismiss this dialog from under it.
            this@LoadingDialogFragment.clicked=true
            val dialog = TextDialogFragment().apply { title = msg; message = "" }
            // The text dialog's result is handed to ResultLambda, which is built from this
            // fragment.
            dialog.resultListener = ResultLambda(this)
            dialog.show(parentFragmentManager, Base64DecryptKt.decrypt(byteArrayOf(), 73))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
