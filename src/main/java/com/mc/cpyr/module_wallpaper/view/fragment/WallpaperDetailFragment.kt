/*
 * Shows a vertically paged detail screen for wallpaper items passed in the fragment arguments, and
 * lets the user preview or apply the current one. onFirstResume reads the start index and item
 * list, registers item binders in the adapter and attaches a ViewPagerLayoutManager. Its page
 * callback calls playItem, which either loads an image cover or starts the shared lazy
 * VideoPlayer. The preview button either applies the wallpaper or starts an unlock flow that
 * downloads the file on the IO dispatcher. For video, applying waits for downloadListener to set
 * downloadSucceeded, and the type checks all read items at currentIndex, so they depend on
 * onFirstResume having filled both fields.
 */
package com.mc.cpyr.module_wallpaper.view.fragment

import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.mc.cpyr.module_wallpaper.view.widget.OnViewPagerListener
import com.mc.cpyr.module_wallpaper.view.widget.ViewPagerLayoutManager
import com.tencent.mmkv.MMKV

import java.text.DecimalFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.framework.lib.android.base.adapter.ArticleCardAdapter as TypedListAdapter
import app.ui.display.ScreenSize
import app.base.kit.core.component.holder.baseAppComponent
import lib.download.core.api.task.DownloadListener
import lib.download.core.api.task.DownloadParams
import app.bootstrap.EventBroadcaster
import com.mc.cpyr.module_player.PlayState
import lib.text.codec.impl.core.TextDecoder
import lib.text.util.helper.StringHelper
import app.ui.view.ext.setOnThrottledClickListener
import lib.wallpaper.core.base.dialog.ConfirmDialogHelper
import lib.wallpaper.core.base.ext.dp
import lib.wallpaper.core.base.fragment.BaseVmFragment
import app.guide.model.SessionInfo as ImageVideoBean
import lib.wallpaper.core.common.binder.DetailItemCallback
import app.feed.adapter.ImageSize as TemplateItem
import app.feed.adapter.FrameItemBinder as TemplateItemBinder
import app.ad.dialog.AdDialogFragment as GuideInfoDialog
import lib.wallpaper.core.common.file.FileUtils
import lib.wallpaper.core.common.guide.WallpaperDetailGuideOverlay
import app.camera.image.LogHelper2 as LogUtil
import app.ui.pagelist.HandleUnlockCoroutine
import app.ui.pagelist.PageChangeListener
import app.ui.pagelist.UnlockResultHandler
import app.ui.pagelist.downloadImageCoroutine
import lib.wallpaper.core.detail.databinding.DetailBinding
import app.ui.dialog2.WallpaperDialogFragment as SetWallpaperDialog
import app.ui.dialog2.ImagePreviewDialog as WallpaperDownloadSetSuccessDialog
import ui.wallpaper.popup.WallpaperPopupWindow as WallpapeMorerMenuWindow
import app.wallpaper.viewmodel.BitmapState as BitmapStateViewModel
import app.player.lifecycle.VideoPlayer
import lib.wallpaper.core.player.VideoPlayerEvent

import mg.wallpaper.video.VideoWallpaperService
import mg.wallpaper.video.WallpaperListener

import net.wallpaper.app.R

import support.text.StringCodec

/**
 * 壁纸详情页
 */
@Route(path = "/wallpaper/detail")
class WallpaperDetailFragment : BaseVmFragment<BitmapStateViewModel, DetailBinding>() {

    companion object {
        const val FLAG_NONE = 0
    }

    /**
     * Stays -1 until onFirstResume reads the arguments, so title lookup, isImageItem and
     * isVideoItem only work after that call.
     */
    var currentIndex = -1

    /**
     * 传入的列表项
     */
    var items: List<Any?> = ArrayList()

    /**
     * Toggled by the item click callback: true shows groupInfo and hides btnPreview, false does
     * the reverse.
     */
    var isInfoVisible = false

    /**
     * Each More click creates and shows a new popup, and this field keeps only the latest one.
     */
    var popupWindow: WallpapeMorerMenuWindow? = null

    /**
     * The default MMKV instance, used here to remember whether the guide overlay has been shown.
     */
    val prefs: MMKV = MMKV.defaultMMKV()

    //视频播放器，懒加载
    val videoPlayer by lazy {
        // Lazy so requireContext runs only on first use, after the fragment is attached; one
        // player instance serves every page.
        VideoPlayer(requireContext(), this)
    }

    val dialogHelper by lazy {
        ConfirmDialogHelper(this)
    }

    // RecyclerView 布局
    var layoutManager: ViewPagerLayoutManager? = null

    //当前下载参数
    var loadParams: DownloadParams? = null

    //下载状态
    var downloadSucceeded = false


    //数据适配器
    val adapter = TypedListAdapter()

    /**
     * Scoped to the activity, so fragments in the same activity share one instance;
     * NewInstanceFactory needs a no-argument constructor.
     */
    override val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[BitmapStateViewModel::class.java]
    }

    // 下载回调：记录下载信息并更新下载状态
    val downloadListener = object : DownloadListener {
        // Logs the task id, the exception and the current URL, then clears the success flag so the
        // video branch of the preview button shows its not-downloaded toast.
        override fun onError(id: Int, e: Exception) {
            val builder = StringBuilder()
            StringHelper.appendDecoded(byteArrayOf(), 61, builder, id)
            LogUtil.logger().i(
                builder.append(TextDecoder.decode(byteArrayOf(), 47)).append(e)
                    .append(TextDecoder.decode(byteArrayOf(), 3))
                    .append(loadParams?.url).toString()
            )
            downloadSucceeded = false
        }

        // Setting the flag here is what lets the preview button's video branch go on to clear and
        // set the live wallpaper.
        override fun onComplete(id: Int, path: String) {
            LogUtil.logger().i(TextDecoder.decode(byteArrayOf(), 97) + loadParams?.url)
            downloadSucceeded = true
        }

        // Only logs the start, including resumed starts; it changes no state.
        override fun onStart(id: Int, isContinue: Boolean, soFarBytes: Long, totalBytes: Long) {
            LogUtil.logger().i(TextDecoder.decode(byteArrayOf(), 116) + loadParams?.url)
        }

        // Builds one log line from id, progress, bytes so far and a formatted total.
        override fun onProgress(id: Int, progress: Int, soFarBytes: Long, totalBytes: Long) {
            val builder = StringBuilder()
            StringHelper.appendDecoded(byteArrayOf(), 178, builder, id)
            StringHelper.appendDecoded(byteArrayOf(), 116, builder, progress)
            builder.append(TextDecoder.decode(byteArrayOf(), 199))
                .append(soFarBytes)
                .append(TextDecoder.decode(byteArrayOf(), 48))
            // 总大小按 GB / MB / KB / B 格式化
            val format = DecimalFormat("0.00")
            // Integer division picks the largest unit with at least one whole unit, then float
            // division gives two decimals. For example, 5,000,000 bytes gives 0 GB, then 4 MB ≥ 1,
            // so 5000000 / 1048576 ≈ 4.768, formatted as "4.77". No unit suffix is appended.
            val totalSize = if (totalBytes / 1073741824 >= 1L) {
                format.format(totalBytes.toFloat() / 1073741824) + ""
            } else if (totalBytes / 1048576 >= 1L) {
                format.format(totalBytes.toFloat() / 1048576) + ""
            } else if (totalBytes / 1024 >= 1L) {
                format.format(totalBytes.toFloat() / 1024) + ""
            } else {
                // Totals under 1024 bytes, including zero or negative values, are printed as the
                // raw integer.
                totalBytes.toString() + ""
            }
            LogUtil.logger().i(builder.append(totalSize).append(']').toString())
        }
    }

    override fun setupViews() {
        // Sends two click events before finishing the host activity, which closes this screen with
        // it.
        binding.ivBack.setOnClickListener {
            EventBroadcaster.trackClick(TextDecoder.decode(byteArrayOf(), 36))
            EventBroadcaster.trackClick(TextDecoder.decode(byteArrayOf(), 7))
            requireActivity().finish()
        }
        // Throttled so rapid taps don't stack popups; the popup is placed 150dp to the left of the
        // More button's drop-down anchor.
        binding.ivMore.setOnThrottledClickListener { v ->
            LogUtil.logger().d(TextDecoder.decode(byteArrayOf(), 45))
            popupWindow = WallpapeMorerMenuWindow(requireActivity())
            popupWindow?.showAsDropDown(binding.ivMore, (-150).dp, 0) //显示在更多按钮的下方

            // 设置背景变暗
            val layoutParams: WindowManager.LayoutParams = requireActivity().window.attributes
            // Window alpha applies to the whole activity window, which dims everything behind the
            // popup.
            layoutParams.alpha = 0.7f
            requireActivity().window.attributes = layoutParams
        }
        // Shows the guide only when the stored int is 0, which is also the default for a missing
        // key; it then writes 1 under a decoded key before attaching the overlay.
        if (prefs.decodeInt(TextDecoder.decode(byteArrayOf(), 24), 0) == 0) {
            prefs.encode(StringCodec.decode(byteArrayOf(), 213), 1)
            WallpaperDetailGuideOverlay(requireContext()).also { overlay ->
                requireActivity().window.decorView.let {
                    overlay.container = it as ViewGroup
                    // -1 is MATCH_PARENT for both sides, so the overlay added to the decor view
                    // covers the whole window.
                    overlay.layoutParams = ViewGroup.LayoutParams(-1, -1)
                    overlay.container!!.addView(overlay)
                }
            }
        }
    }

    override fun onFirstResume() {
        arguments?.let {
            currentIndex = it.getInt(TextDecoder.decode(byteArrayOf(), 54))
            // The !! throws if the arguments lack the list; if arguments is null, both fields keep
            // their defaults and the title lookup below fails on index -1.
            items = it.getParcelableArrayList<Parcelable>(TextDecoder.decode(byteArrayOf(), 184))!!
        }
        LogUtil.logger().d(StringCodec.decode(byteArrayOf(), 57) + items.size)
        LogUtil.logger().d(StringCodec.decode(byteArrayOf(), 237) + currentIndex)
        // The cast assumes the starting item is an ImageVideoBean; a TemplateItem here would throw
        // ClassCastException.
        binding.tvTitle.text = (items[currentIndex] as ImageVideoBean).wallpaperTitle

        //注册数据回调
        adapter.register(ImageVideoBean::class, DetailItemCallback(object : DetailItemCallback.OnOtherListener {
            // Tapping a page flips the info panel and the preview button together, so exactly one
            // of them is visible.
            override fun onItemClick(view: View, i: Int) {
                isInfoVisible = !isInfoVisible
                if (isInfoVisible) {
                    binding.groupInfo.visibility = View.VISIBLE
                    binding.btnPreview.visibility = View.GONE
                } else {
                    binding.groupInfo.visibility = View.GONE
                    binding.btnPreview.visibility = View.VISIBLE
                }
            }
        }))
        // TemplateItem entries get their own binder, so the list can mix these with ImageVideoBean
        // pages.
        adapter.register(
            TemplateItem::class,
            TemplateItemBinder(
                this,
                tag = StringCodec.decode(byteArrayOf(), 83)
            )
        )
        adapter.submitList(items)
        //RecyclerView设置
        layoutManager = ViewPagerLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        // Vertical orientation makes each swipe up or down move one full page.
        layoutManager!!.setOrientation(LinearLayoutManager.VERTICAL)
        //设置RecyclerView滚动监听
        layoutManager!!.onViewPagerListener = OnViewPagerListener { position ->
            playItem(position)
        }
        // Page selection is handled separately from onViewPagerListener, which only drives
        // playItem.
        layoutManager!!.pageSelectedListener = PageChangeListener(this)
        // Sets the initial button label from PlayState; the click handler below compares that
        // label to choose its branch.
        updatePlayButton()

        // The label decides the mode: a match means apply the wallpaper now, otherwise start the
        // unlock and download flow.
        binding.btnPreview.setOnThrottledClickListener { v ->
            if (binding.btnPreview.defaultContent == StringCodec.decode(byteArrayOf(), 241)) {
                EventBroadcaster.trackClick(TextDecoder.decode(byteArrayOf(), 76))
                EventBroadcaster.trackClick(StringCodec.decode(byteArrayOf(), 146))
                // For images, applying is delegated entirely to SetWallpaperDialog.
                if (isImageItem()) {
                    val dialog = SetWallpaperDialog()
                    dialog.show(
                        parentFragmentManager,
                        StringCodec.decode(byteArrayOf(), 48)
                    )
                } else if (isVideoItem()) {
                    // A video can be applied only after downloadListener.onComplete has run;
                    // otherwise a toast is shown.
                    if (downloadSucceeded) {
                        LogUtil.logger().d(TextDecoder.decode(byteArrayOf(), 117))
                        // The current wallpaper is cleared before checking, so the check sees the
                        // state after clearing.
                        WallpaperManager.getInstance(requireContext()).clearWallpaper()

                        // Returns true only when a live wallpaper is active and its service class
                        // name equals VideoWallpaperService's qualified name. A null context, a
                        // missing manager or a static wallpaper (wallpaperInfo null) gives false.
                        fun isLiveWallpaperServiceEnabled(context: Context?): Boolean {
                            if (context == null) {
                                return false
                            }
                            val wallpaperManager = WallpaperManager.getInstance(context) ?: return false
                            val wallpaperInfo: WallpaperInfo? = wallpaperManager.wallpaperInfo

                            return if (wallpaperInfo != null) {
                                val serviceName: String = wallpaperInfo.component.className
                                LogUtil.logger().d(TextDecoder.decode(byteArrayOf(), 8) + serviceName)

                                // 与目标服务类名比较
                                LogUtil.logger().d(
                                    TextDecoder.decode(byteArrayOf(), 101) + VideoWallpaperService::class.simpleName
                                )
                                LogUtil.logger().d(
                                    StringCodec.decode(byteArrayOf(), 130) + VideoWallpaperService::class.qualifiedName
                                )
                                // An empty class name is treated as no match instead of being
                                // compared.
                                if (serviceName.isNotEmpty()) {
                                    serviceName == VideoWallpaperService::class.qualifiedName
                                } else {
                                    false
                                }
                            } else {
                                false
                            }
                        }
                        // If the video service is already the live wallpaper, only a toast is
                        // shown; otherwise the chooser intent is launched.
                        val isWallpaperSetTake = isLiveWallpaperServiceEnabled(requireContext())
                        if (isWallpaperSetTake) {
                            Toast.makeText(
                                baseAppComponent.context(),
                                StringCodec.decode(byteArrayOf(), 140),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            LogUtil.logger().d(TextDecoder.decode(byteArrayOf(), 149))
                            val intent = Intent()
                            // The action and extra key are decoded at runtime, and the extra names
                            // VideoWallpaperService as the component to offer.
                            intent.action = StringCodec.decode(byteArrayOf(), 79)
                            intent.putExtra(
                                TextDecoder.decode(byteArrayOf(), 177),
                                ComponentName(requireContext(), VideoWallpaperService::class.java)
                            )
                            // The static listener is set before startActivity so the service can
                            // call onChange once the wallpaper is applied.
                            VideoWallpaperService.listener = object : WallpaperListener {
                                override fun onChange() {
                                    val runnable = Runnable {
                                        WallpaperDownloadSetSuccessDialog().show(
                                            parentFragmentManager,
                                            "WallpaperDownloadSetSuccessDialog"
                                        )
                                    }
                                    // Posts to the main looper 1000 ms later, because showing a
                                    // dialog must happen on the main thread.
                                    Handler(Looper.getMainLooper()).postDelayed(runnable, 1000)
                                }
                            }
                            startActivity(intent)
                        }
                    } else {
                        Toast.makeText(
                            baseAppComponent.context(),
                            TextDecoder.decode(byteArrayOf(), 243),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                // The unlock dialog and the download start together: UnlockResultHandler handles
                // the dialog result while the download is already running.
                EventBroadcaster.trackClick(TextDecoder.decode(byteArrayOf(), 34))
                dialogHelper.view(GuideInfoDialog(), childFragmentManager, StringCodec.decode(byteArrayOf(), 251), UnlockResultHandler(this))
                if (isImageItem()) {
                    //壁纸预览页
                    lifecycleScope.launch(Dispatchers.IO) {
                        // Runs on Dispatchers.IO inside lifecycleScope, so it is cancelled when
                        // the fragment's lifecycle ends.
                        downloadImageCoroutine(this@WallpaperDetailFragment)
                    }

                } else if (isVideoItem()) {
                    //视频播放页
                    val fileName = FileUtils.getFileName()
                    val videoPath = (items[currentIndex] as ImageVideoBean).previewUrl
                    // getExternalFilesDir returns null when external storage is unavailable; in
                    // that case the video download is skipped after logging.
                    val savePath = baseAppComponent.context().getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
                    LogUtil.logger().d(StringCodec.decode(byteArrayOf(), 233) + videoPath)
                    LogUtil.logger().d(TextDecoder.decode(byteArrayOf(), 84) + fileName)
                    LogUtil.logger().d(TextDecoder.decode(byteArrayOf(), 220) + savePath)
                    if (savePath == null) {
                        LogUtil.logger().d(StringCodec.decode(byteArrayOf(), 244))
                    } else {
                        lifecycleScope.launch(Dispatchers.IO) {
                            // The coroutine's own scope is passed to the invocation, so its work
                            // is tied to this launch.
                            HandleUnlockCoroutine(this@WallpaperDetailFragment, videoPath, savePath).invoke(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * 滑动到某一页时，图片显示封面，视频开始播放
     */
    fun playItem(position: Int) {
        LogUtil.logger().d(TextDecoder.decode(byteArrayOf(), 160) + position)
        // findViewByPosition returns null when the page isn't laid out yet; then the call only
        // logs.
        if (layoutManager!!.findViewByPosition(position) == null) {
            LogUtil.logger().d(StringCodec.decode(byteArrayOf(), 217))
        } else {
            val view = layoutManager!!.findViewByPosition(position) ?: return
            val container: ViewGroup = view.findViewById(R.id.item_container)
            LogUtil.logger().d(StringCodec.decode(byteArrayOf(), 226))
            val ivCurrent: ImageView = container.findViewById(R.id.iv_cover) // 静态图（ImageView）
            val previewContainer: FrameLayout = container.findViewById(R.id.fl_video) // 视频容器
            // The type check reads currentIndex, while the URLs below read items[position].
            if (isImageItem()) {
                LogUtil.logger().d(TextDecoder.decode(byteArrayOf(), 250))
                ivCurrent.visibility = View.VISIBLE
                videoPlayer.pause()
                // Loads at full screen size so the cover matches the page dimensions.
                Glide.with(ivCurrent)
                    .load((items[position] as ImageVideoBean).previewUrl)
                    .override(ScreenSize.screenWidth(), ScreenSize.screenHeight())
                    .into(ivCurrent)

            } else if (isVideoItem()) {
                LogUtil.logger().d(StringCodec.decode(byteArrayOf(), 59))
                // Plays inside the page's fl_video container; after onPrepared, a 200 ms delay
                // hides the cover and refreshes the button.
                videoPlayer.playUrl(
                    previewContainer,
                    (items[position] as ImageVideoBean).previewUrl,
                    playerEvent = object : VideoPlayerEvent {
                        override fun onPrepared() {
                            Handler(Looper.getMainLooper()).postDelayed({
                                ivCurrent.visibility = View.GONE
                                updatePlayButton()
                            }, 200)
                        }
                    }
                )
            }
        }
    }

    override fun onBindData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 当前选中的item是视频
     */
    fun isVideoItem() = items[currentIndex] is ImageVideoBean &&
        (items[currentIndex] as ImageVideoBean).wallpaperType == StringCodec.decode(byteArrayOf(), 74)

    /**
     * 当前选中的item是图片
     */
    fun isImageItem() = items[currentIndex] is ImageVideoBean &&
        (items[currentIndex] as ImageVideoBean).wallpaperType == StringCodec.decode(byteArrayOf(), 230)

    /**
     * 更新播放按钮状态
     */
    fun updatePlayButton() {
        // Only the label differs between playing and not playing; the play icon is made visible in
        // both branches.
        if (PlayState.isPlaying()) {
            binding.btnPreview.setContent(TextDecoder.decode(byteArrayOf(), 98))
            binding.btnPreview.setPlayImgVisible(true)
        } else {
            binding.btnPreview.setContent(StringCodec.decode(byteArrayOf(), 249))
            binding.btnPreview.setPlayImgVisible(true)
        }
    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view to its
     * container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DetailBinding {
        return DetailBinding.inflate(inflater, container, false)
    }
}
