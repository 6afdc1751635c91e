/*
 * Shows a titled horizontal strip of thumbnails and, when one is tapped, marks it selected and
 * publishes its model URL to a view model shared with the activity. The title comes from a
 * fragment argument, and background updates from the activity-wide ChangeBgMainViewModel go to
 * ThumbnailResultObserver for as long as the view lives. onViewCreated casts binding to
 * ThumbnailBinding, the type that createBinding inflates.
 */
package com.mc.cpyr.molule_change_background.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.main.background.databinding.ThumbnailBinding
import app.background.gallery.ThumbnailResultObserver
import app.background.gallery.vm.EditViewState
import app.ad.list.ThumbnailAdapter
import app.base.ui.BaseBindingFragment
import app.base.ui.BaseViewModel
import oo000.oo00OooO.oO0ooooo.oooOOOO.cameraresult.ChangeBgGroupViewModel
import oo000.oo00OooO.oO0ooooo.oooOOOO.cameraresult.ChangeBgMainViewModel
import app.camera.image.LogHelper2
import app.net.http.ModelItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.util.codec.text.impl.TextCodec
import lib.text.StringDecoder

@Route(path = "/change/background/thumbnail")
class ThumbnailFragment : BaseBindingFragment() {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 166)
        }
    }

    lateinit var adapter: ThumbnailAdapter
    /**
     * -1 means nothing is selected yet, so the first tap on any row, even row 0, passes the check
     * in the click handler.
     */
    var selectedPosition: Int = -1

    // Shared with the host activity
    val pageViewModel: ChangeBgMainViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(ChangeBgMainViewModel::class.java)
    }

    // Shared with the host activity
    val listViewModel: EditViewState by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(EditViewState::class.java)
    }

    // Scoped to this fragment
    val backgroundViewModel: ChangeBgGroupViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(ChangeBgGroupViewModel::class.java)
    }

    /**
     * The adapter is built from this list, and clicks index into it by adapter position, so its
     * order must match the adapter's rows.
     */
    var items: MutableList<ModelItem> = ArrayList()


    override fun onViewCreated() {
        val name = arguments?.getString(TextCodec.decryptBase64(byteArrayOf(), 122))

        (binding as ThumbnailBinding).titleText.text = name

        // The !! throws if the name argument is missing, after the title has already been set to
        // null.
        LogHelper2.getLogger().log(StringDecoder.decode(byteArrayOf(), 57) + name!!)
        // Tied to viewLifecycleOwner, so the observer stops when this view is destroyed, not when
        // the fragment is.
        pageViewModel.backgrounds.observe(viewLifecycleOwner, ThumbnailResultObserver(this, name)) //to observe changes


        adapter =
            ThumbnailAdapter(items)
        val rv = (binding as ThumbnailBinding).thumbnailList
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                LogHelper2.getLogger().log(TextCodec.decryptBase64(byteArrayOf(), 119) + position)
                // Tapping the current row again is ignored. For example, tap 2 then 2 changes
                // state once, and tap 2 then 3 publishes twice.
                if (selectedPosition != position) {
                    (adapter as ThumbnailAdapter).selectedPosition = position
                    selectedPosition = position
                    // Rebinds every row, so the old and new selected rows can both redraw.
                    adapter.notifyDataSetChanged()
                    // Other components sharing the activity's EditViewState see the chosen item's
                    // modelUrl.
                    listViewModel.statusText.setValue(items[position].modelUrl)
                }
            }
        })

    }

    override fun getViewModel(): BaseViewModel = backgroundViewModel

    override fun createBinding(
        layoutInflater: LayoutInflater,
        rootView: ViewGroup?
    ): ViewDataBinding = ThumbnailBinding.inflate(layoutInflater, rootView, false)

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
