/*
 * Shows one tab of items in a two-column staggered grid, taking its page string and tab index from
 * the arguments Bundle that getInstance fills. initView logs the page, attaches observers to the
 * activity-scoped and fragment-scoped view models, registers a click delegate for ItemInfo rows on
 * the adapter and sets up the RecyclerView. A click goes ahead only while the fragment is attached
 * and the network is connected. It then tracks the open, broadcasts an event with the item id and
 * navigates with the tab index, the clicked position and the current grouped list.
 */
package app.magic.listener

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.library.core.kit.base.adapter.GridAdapter
import app.android.Components
import app.android.NetworkUtils
import app.base.ui.BaseBindingFragment
import app.base.ui.BaseViewModel
import app.guide.overlay.SpacingItemDecoration
import app.feed.adapter.ListItemDelegate
import app.camera.image.LogHelper2 as LogHelper
import app.guide.model.ItemInfo
import app.kv.AppBootstrap
import oo000.oo00OooO.oO0ooooo.oooOOOO.cameraresult.ChangeBgGroupViewModel
import oo000.oo00OooO.oO0ooooo.oooOOOO.cameraresult.ChangeBgMainViewModel
import app.main.module.ui.databinding.GridBinding
import app.routing.RouteBuilder
import app.bootstrap.EventBroadcaster
import app.util.codec.Base64Decrypt
import shared.strings.StringDecoder
import java.util.ArrayList

class GridFragment : BaseBindingFragment() {

    override fun getViewModel(): BaseViewModel = requireViewModel()
    /**
     * Created once per fragment object, so a view rebuilt through initView is given this same
     * adapter.
     */
    val adapter = GridAdapter()
    /**
     * Owned by this fragment, so each tab gets its own ChangeBgGroupViewModel.
     */
    private val fragmentViewModel: ChangeBgGroupViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ChangeBgGroupViewModel::class.java)
    }
    private val activityViewModel: ChangeBgMainViewModel by lazy {
        // Owned by the activity, so every tab in that activity shares one instance and its
        // backgrounds data.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(ChangeBgMainViewModel::class.java)
    }

    companion object {
        init {
            // The decoded values are not kept.
            Base64Decrypt.decryptBase64(byteArrayOf(), 217)
            Base64Decrypt.decryptBase64(byteArrayOf(), 176)
        }

        /** The page of the category [page], the [index]th tab. */
        fun getInstance(page: String, index: Int): GridFragment = GridFragment().apply {
            // The keys are built with the same decode arguments that initView uses to read them,
            // so the two must change together.
            arguments = Bundle().apply {
                putInt(Base64Decrypt.decryptBase64(byteArrayOf(), 246), index)
                putString(Base64Decrypt.decryptBase64(byteArrayOf(), 192), page)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return GridBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        val page = arguments?.getString(Base64Decrypt.decryptBase64(byteArrayOf(), 192))
        // Bundle.getInt returns 0 when the key is absent, so this is null only when arguments
        // itself is null; getInstance(page, 3) yields 3 here.
        val groupPosition = arguments?.getInt(Base64Decrypt.decryptBase64(byteArrayOf(), 246))
        // Fails fast when the page argument is missing.
        page!!

        LogHelper.getLogger().logScreen(StringDecoder.decode(byteArrayOf(), 86) + page)

        // The page string is handed to the observer together with the fragment.
        activityViewModel.backgrounds.observe(this, PageSelectObserver(this, page))

        requireViewModel().groupedItems.observe(this, ListObserver(this))

        val listener = ListItemDelegate(object : ListItemDelegate.OnItemClickListener {
            override fun onItemClick(view: View, position: Int, id: String) {
                LogHelper.getLogger().logScreen(StringDecoder.decode(byteArrayOf(), 162) + position)
                LogHelper.getLogger().logScreen(Base64Decrypt.decryptBase64(byteArrayOf(), 195) + id)

                // The click can arrive after the fragment has been detached, and requireContext
                // below throws in that case.
                if (!isAdded) {
                    return
                }

                if (isAdded && !NetworkUtils.isNetworkConnected(requireContext())) {
                    // Uses the application context from the component rather than the fragment's,
                    // so the toast does not depend on the fragment.
                    Toast.makeText(
                        Components.baseAppComponent.context(),
                        Base64Decrypt.decryptBase64(byteArrayOf(), 210),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                AppBootstrap.trackOpen()

                EventBroadcaster.dispatchToAll(
                    StringDecoder.decode(byteArrayOf(), 97),
                    mapOf(Base64Decrypt.decryptBase64(byteArrayOf(), 34) to (id ?: ""))
                )

                // The list passed on is whatever groupedItems holds at click time, alongside the
                // tab index and clicked position.
                RouteBuilder.getInstance().build(StringDecoder.decode(byteArrayOf(), 38))
                    .withInt(StringDecoder.decode(byteArrayOf(), 241), groupPosition!!)
                    .withInt(Base64Decrypt.decryptBase64(byteArrayOf(), 128), position)
                    .withParcelableArrayList(StringDecoder.decode(byteArrayOf(), 35), requireViewModel().groupedItems.value as ArrayList<out Parcelable?>)
                    .navigation()
            }
        })

        adapter.register(ItemInfo::class, listener)

        with((binding as GridBinding).recyclerView) {
            adapter = this@GridFragment.adapter
            // Two columns stacked vertically, with each item keeping its own height.
            layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            // A null animator turns off the default add, remove and change animations.
            itemAnimator = null
            // Keeps a second call on the same RecyclerView from stacking another spacing
            // decoration; a freshly inflated view starts at 0.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpacingItemDecoration(10))
            }
        }
    }

    /**
     * No separate load step: the data arrives through the observers set up in initView.
     */
    override fun initData() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Also backs getViewModel, so the base class and this fragment work with the same instance.
     */
    fun requireViewModel(): ChangeBgGroupViewModel = fragmentViewModel

}
