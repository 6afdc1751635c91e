/*
 * Shows one category of background images in a two-column staggered grid and opens another screen
 * when an image is tapped. The category key arrives in the arguments through newInstance, and
 * initView reads it back before anything else runs. initView then registers observers on the
 * activity-scoped ChangeBgMainViewModel and the fragment-scoped ChangeBgGroupViewModel, and binds
 * an ItemAdapter to the items list. Glide requests are paused while the grid moves and resumed
 * once it settles. A tap records a click, broadcasts an event carrying the page key, and routes
 * onward with the tapped position and the current grouped list.
 */
package app.background.gallery

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ad.status.databinding.FragmentBackgroundBinding
import app.base.ui.BaseBindingFragment
import app.base.ui.BaseViewModel
import app.bootstrap.EventBroadcaster
import app.camera.image.LogHelper2
import oo000.oo00OooO.oO0ooooo.oooOOOO.cameraresult.ChangeBgGroupViewModel
import oo000.oo00OooO.oO0ooooo.oooOOOO.cameraresult.ChangeBgMainViewModel
import app.guide.model.ItemInfo
import app.guide.overlay.SpacingItemDecoration
import app.kv.AppBootstrap
import app.ui.adapter2.ItemAdapter
import app.util.codec.decryptBase64
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import support.strings.StringDecoder

class BackgroundImageFragment : BaseBindingFragment() {

    /**
     * Assigned in initView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ItemAdapter
    private var pageKey: String? = ""

    /**
     * Created on first access through mainViewModel; NewInstanceFactory needs a no-argument
     * constructor.
     */
    private val viewModelDelegate: Lazy<ChangeBgGroupViewModel> = lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(ChangeBgGroupViewModel::class.java)
    }
    /**
     * Scoped to the host activity, so every fragment under that activity shares one instance;
     * requireActivity throws if this is first read while detached.
     */
    private val activityViewModelDelegate: Lazy<ChangeBgMainViewModel> = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(ChangeBgMainViewModel::class.java)
    }

    /**
     * The same list instance is handed to ItemAdapter in initView.
     */
    private var items: MutableList<ItemInfo> = mutableListOf()


    companion object {

        // The value is stored under whatever key the caller passes, but initView reads it back
        // under its own decoded key, so callers must pass that same key.
        fun newInstance(key: String, value: String): BackgroundImageFragment {
            val fragment = BackgroundImageFragment()
            val args = Bundle()
            args.putString(key, value)
            fragment.arguments = args
            return fragment
        }
    }


    override fun initView() {
        // getString yields null when the key is absent, and the !! on the next line then throws.
        pageKey = arguments?.getString(decryptBase64(byteArrayOf(), 201))
        val key = pageKey!!

        LogHelper2.getLogger().logScreen(decryptBase64(byteArrayOf(), 189) + key)

        activityViewModelDelegate.value.backgrounds.observe(
            this,
            SegmentResultObserver(this, key)
        )
        mainViewModel.groupedItems.observe(this, AdapterListObserver(this))
        adapter = ItemAdapter(items)

        (binding as FragmentBackgroundBinding?)!!.recyclerView.run {
            adapter = this@BackgroundImageFragment.adapter
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            itemAnimator = null
            // The guard keeps a second initView call on the same RecyclerView from stacking
            // another 10-pixel spacing decoration.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpacingItemDecoration(10))
            }
            (binding as FragmentBackgroundBinding?)!!.recyclerView.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                // Any state other than idle, that is dragging or settling, pauses requests.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Image requests run only while the list is idle
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        this@BackgroundImageFragment.let {
                            Glide.with(it).resumeRequests()
                            LogHelper2.getLogger().logScreen(StringDecoder.decode(byteArrayOf(), 43))
                        }
                    } else {
                        this@BackgroundImageFragment.let {
                            Glide.with(it).pauseRequests()
                            LogHelper2.getLogger()
                                .logScreen(StringDecoder.decode(byteArrayOf(), 145))
                        }
                    }
                }
            })
        }


        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                AppBootstrap.ImageStats.recordClick()
                EventBroadcaster.dispatchToAll(
                    decryptBase64(byteArrayOf(), 41),
                    mapOf(Pair(StringDecoder.decode(byteArrayOf(), 200), pageKey!!))
                )
                // The cast throws if groupedItems holds null or anything other than an ArrayList,
                // so the list must be loaded before a tap.
                ARouter.getInstance()
                    .build(decryptBase64(byteArrayOf(), 113))
                    .withInt(decryptBase64(byteArrayOf(), 217), position)
                    .withParcelableArrayList(
                        decryptBase64(byteArrayOf(), 144),
                        mainViewModel.groupedItems.value as ArrayList<out Parcelable>
                    )
                    .navigation()
            }
        })


    }


    val mainViewModel: ChangeBgGroupViewModel
        get() = viewModelDelegate.value


    /**
     * Hands the group view model to the base class.
     */
    override fun getViewModel(): BaseViewModel = this.mainViewModel

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // attachToParent is false because the fragment manager adds the returned view itself.
        return FragmentBackgroundBinding.inflate(inflater, container, false)
    }


    /**
     * No loading here; data comes only through the observers registered in initView.
     */
    override fun initData() {
    }

    override fun initEvent() {
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }


}
