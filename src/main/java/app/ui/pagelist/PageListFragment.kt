/*
 * Shows a two-column staggered grid of feed items for one content type, which is passed in the
 * fragment arguments. createPageInstance stores that type, and initView reads it back to set the
 * title and to build the activity-scoped wallpaper observer. A fragment-scoped list view model
 * feeds the adapter through ListObserver. Tapping an article card checks the network, logs,
 * broadcasts events and routes to a detail screen with the position and the whole current list.
 * Glide requests are paused while the list moves and resumed when it settles.
 */
package app.ui.pagelist

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.framework.lib.android.base.adapter.ArticleCardAdapter
import app.android.Components
import app.android.NetworkUtils
import com.bumptech.glide.Glide
import app.routing.RouteBuilder
import app.security.strings.codec.StringCipher
import app.security.strings.codec.impl.StringDecoder
import app.bootstrap.EventBroadcaster
import app.base.ui.BaseBindingFragment
import app.base.ui.BaseViewModel
import app.feed.adapter.ArticleCardDelegate
import app.feed.adapter.ImageSize as FrameItem
import app.feed.adapter.FrameItemBinder
import app.guide.overlay.SpacingItemDecoration
import app.camera.image.LogHelper2 as LogHelper
import app.guide.model.SessionInfo as ArticleItem
import app.wallpaper.core.ui.databinding.PageListBinding
import app.wallpaper.viewmodel.ObjectListState
import app.wallpaper.viewmodel.WallpaperViewModel
import lib.text.TextDecoder

class PageListFragment : BaseBindingFragment() {

    /**
     * Public adapter that initView registers with two item types, one for article cards and one
     * for frame items.
     */
    val adapter = ArticleCardAdapter()
    /**
     * Scoped to this fragment; NewInstanceFactory needs ObjectListState to have a no-argument
     * constructor.
     */
    private val viewModel: ObjectListState by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ObjectListState::class.java)
    }
    /**
     * Scoped to the host activity, so every fragment of that activity shares one instance; being
     * lazy, requireActivity only runs on first access, which is in initView.
     */
    private val activityViewModel: WallpaperViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(WallpaperViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        PageListBinding.inflate(inflater, container, false)

    /**
     * Needs arguments from createPageInstance, because the type lookup below uses !! and throws
     * NullPointerException if they are missing.
     */
    override fun initView() {
        // 获取筛选参数
        val objectType = arguments?.getString(TextDecoder.decode(byteArrayOf(), 200))!!

        LogHelper.getLogger().logScreen(StringDecoder.decode(byteArrayOf(), 40) + objectType)

        // 设置数据
        activityViewModel.wallpapers.observe(viewLifecycleOwner, TabItemsObserver(this, objectType))
        // 更新标题显示类型名称
        when {
            // Checks are case-sensitive and the first match wins, so a type containing both
            // "Image" and "Video" gets the image title; a type matching none keeps the layout's
            // default title.
            objectType.contains("Image") -> (binding as PageListBinding).tvTitle.text = "图片集"
            objectType.contains("Video") -> (binding as PageListBinding).tvTitle.text = "视频集"
            objectType.contains("Gif") -> (binding as PageListBinding).tvTitle.text = "动图集"
            objectType.contains("Text") -> (binding as PageListBinding).tvTitle.text = "文章集"
        }

        // 初始化数据观察
        viewModel.items.observe(viewLifecycleOwner, ListObserver<Any>(this))

        // 注册列表项类型
        val itemDelegate = ArticleCardDelegate(object : ArticleCardDelegate.OnItemClickListener {
            // position is the adapter position and is forwarded to the route alongside the full
            // list.
            override fun onItemClick(view: View, position: Int, objectId: String) {
                // Stops handling once the fragment is detached, since requireContext below would
                // throw.
                if (!isAdded) return
                if (isAdded && !NetworkUtils.isNetworkConnected(requireContext())) {
                    // Uses the application context from Components, so the toast does not depend
                    // on the fragment's context.
                    Toast.makeText(
                        Components.baseAppComponent.context(),
                        StringDecoder.decode(byteArrayOf(), 87),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                LogHelper.getLogger().logScreen(TextDecoder.decode(byteArrayOf(), 240) + objectId)
                EventBroadcaster.send(StringDecoder.decode(byteArrayOf(), 5))
                EventBroadcaster.dispatch(
                    StringDecoder.decode(byteArrayOf(), 116),
                    mapOf(TextDecoder.decode(byteArrayOf(), 205) to (objectId ?: ""))
                )
                // The cast needs items.value to be a non-null ArrayList; a null value or another
                // list type throws at this point.
                RouteBuilder.getInstance().build(TextDecoder.decode(byteArrayOf(), 57))
                    .withInt(TextDecoder.decode(byteArrayOf(), 54), position)
                    .withParcelableArrayList(
                        StringDecoder.decode(byteArrayOf(), 1),
                            getListViewModel().items.value as ArrayList<out Parcelable?>
                    )
                    .navigation()
            }
        })
        // Registration is keyed by item class, so each element in the list is bound by the
        // delegate or binder for its class.
        adapter.register(ArticleItem::class, itemDelegate)
        adapter.register(
            FrameItem::class,
            FrameItemBinder(requireActivity(), StringDecoder.decode(byteArrayOf(), 45))
        )

        // 设置布局管理器
        val layoutManager = StaggeredGridLayoutManager(
            2, StaggeredGridLayoutManager.VERTICAL
        )
        (binding as PageListBinding).rvWallpaperFeed.adapter = adapter
        (binding as PageListBinding).rvWallpaperFeed.layoutManager = layoutManager

        // 设置ItemAnimator为null
        (binding as PageListBinding).rvWallpaperFeed.itemAnimator = null

        // 添加间距装饰
        if ((binding as PageListBinding).rvWallpaperFeed.itemDecorationCount == 0) {
            (binding as PageListBinding).rvWallpaperFeed.addItemDecoration(SpacingItemDecoration(10))
        }

        // 添加滚动监听器：按滚动状态控制图片加载
        (binding as PageListBinding).rvWallpaperFeed.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Only SCROLL_STATE_IDLE resumes loading; dragging and settling both pause it, so
            // images are not requested mid-fling.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // 空闲状态，恢复图片加载
                        Glide.with(this@PageListFragment).resumeRequests()
                        LogHelper.getLogger().logScreen(TextDecoder.decode(byteArrayOf(), 3))
                    }

                    else -> {
                        // 非空闲状态，暂停图片加载
                        Glide.with(this@PageListFragment).pauseRequests()
                        LogHelper.getLogger().logScreen(StringDecoder.decode(byteArrayOf(), 31))
                    }
                }
            }
        })
    }


    /**
     * The base class receives the fragment-scoped list model, not the activity-scoped one.
     */
    override fun getViewModel(): BaseViewModel {
        return getListViewModel()
    }

    /**
     * Left empty because data arrives through the LiveData observers set up in initView.
     */
    override fun onLoadData() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Used by the click handler to read the current items when navigating.
     */
    fun getListViewModel() = viewModel

    companion object {
        fun createPageInstance(type: String): PageListFragment = PageListFragment().apply {
            // Writes the type under the same decoded key that initView reads.
            arguments = android.os.Bundle().apply { putString(TextDecoder.decode(byteArrayOf(), 200), type) }
        }

        /**
         * Runs once, when the companion object is first initialized.
         */
        init {
            // 类加载时调用一次解码，结果不使用
            StringCipher.decode(byteArrayOf(), 65)
        }
    }
}
