/*
 * Shows a dialog where the user browses device images in a three-column grid with an ad slot above
 * it, and switches between image folders through a drop-down popup. All setup happens in
 * onActivityCreated: it wires the back and folder buttons, reads the launch arguments, requests
 * permission and only then asks GalleryViewModel to load images. GalleryViewModel.imagesData
 * drives the grid, since both the initial load and onItemClick write to it and its observer hands
 * each list to AdImageAdapter. The folder popup and onDismiss share the arrow icon, which turns to
 * -180 degrees on open and back to 0 in onDismiss.
 */
package com.mc.cpyr.molule_change_background.view.dialog

import app.ui.holder.ImageGuideHolder
import app.bootstrap.EventBroadcaster
import app.base.ui.fragment.dialog.BaseDialogFragment
import app.ad.loader3.AdLoader
import app.camera.image.FragmentPermissions
import app.camera.image.LogHelper2
import app.ad.status.AdStatusLogger
import app.ad.list.AdImageAdapter
import app.ad.list.ItemGroupAdapter
import app.ad.list.GridSpacingDecoration
import app.feature.core.gallery.databinding.CheckUtils
import app.model2.Options as ImageItem
import app.model2.ItemGroup
import app.gallery.dialog.GalleryItemClickListener
import app.gallery.dialog.GalleryListObserver
import app.gallery.dialog.GallerySpanSizeLookup
import app.popup.ListPopup
import app.background.gallery.vm.EditViewState
import app.background.gallery.vm.GalleryViewModel
import app.security.text.cipher.impl.StringCipher
import app.util.display.dp2px
import text.codec.StringDecoder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/change/background/gallery")
class GalleryDialogFragment : BaseDialogFragment<ViewDataBinding>(),
    ItemGroupAdapter.OnItemClickListener, ListPopup.DismissListener {

    /**
     * Scoped to this fragment, so each dialog instance gets its own GalleryViewModel, built by
     * NewInstanceFactory through its no-argument constructor.
     */
    val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(GalleryViewModel::class.java)
    }
    /**
     * Scoped to the host activity, so every component of that activity asking for EditViewState
     * gets this same instance.
     */
    val editViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(EditViewState::class.java)
    }

    var adapter: AdImageAdapter? = null
    var index: Int = 0
    var mode: Int = 0
    /**
     * Set only in onActivityCreated from the arguments bundle, so if no bundle was supplied it
     * stays unset and any read throws UninitializedPropertyAccessException.
     */
    lateinit var argument: String
    lateinit var extraArgument: String
    var loadingDialog: ListPopup? = null

    lateinit var binding: CheckUtils
    var itemDecoration: GridSpacingDecoration? = null
    var items = mutableListOf<ImageItem>()

    /**
     * Starts empty, so without arguments the back button pops the fragment manager's back stack.
     */
    var backStackName: String? = ""

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 176)
        }

        /**
         * Returns a new fragment whose arguments bundle holds backTo as a single string entry.
         */
        fun newInstance(backTo: String) = GalleryDialogFragment().apply {
            arguments = Bundle().apply {
                putString(StringCipher.decode(byteArrayOf(), 212), backTo)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return -1
    }
    override fun getStyle(): Int {
        return -1
    }


    override fun createDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        EventBroadcaster.broadcast(StringDecoder.decode(byteArrayOf(), 4))
        binding = CheckUtils.inflate(
            inflater,
            container,
            false
        )
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        AdLoader.loadAdInto(
            StringDecoder.decode(byteArrayOf(), 87),
            binding.adContainer, this, ImageGuideHolder(true), AdStatusLogger
        )

        binding.ivBack.setOnClickListener {
            EventBroadcaster.broadcast(StringDecoder.decode(byteArrayOf(), 98))
            // Without a back-stack name the fragment pops itself; otherwise the dialog is dismissed
            if (!backStackName.isNullOrEmpty()) {
                dismiss()
            } else {
                fragmentManager?.popBackStack()
            }
        }
        binding.layoutFolder.setOnClickListener {
            // Each click registers GalleryListObserver on the folder list, tied to the view
            // lifecycle so it stops receiving updates once the view is destroyed.
            viewModel.foldersData.observe(viewLifecycleOwner, GalleryListObserver(this))
            loadingDialog?.let { popup ->
                popup.showAsDropDown(binding.titleBar, 0, 0)
                // The window attributes are changed and then assigned back, because changing the
                // object alone does not update the window; alpha 0.7 dims the activity while the
                // popup is open.
                val params = requireActivity().window.attributes
                params.alpha = 0.7f
                requireActivity().window.attributes = params

                ViewCompat.animate(binding.ivArrow).setDuration(300).rotation(-180f).start()
            }
        }

        // The back listener above reads backStackName only when clicked, so filling it here still
        // takes effect. Missing int keys give 0 and missing strings fall back to "".
        arguments?.apply {
            index = getInt(StringDecoder.decode(byteArrayOf(), 11))
            mode = getInt(StringCipher.decode(byteArrayOf(), 61))
            argument = getString(StringDecoder.decode(byteArrayOf(), 234), "")
            extraArgument = getString(StringDecoder.decode(byteArrayOf(), 37), "")
            backStackName = getString(StringDecoder.decode(byteArrayOf(), 101), "")
        }


        // viewModel.loadImages runs only when the callback reports granted; a denial shows a short
        // toast and leaves the grid empty.
        FragmentPermissions.requestPermissions(
            this,
            arrayOf<String>(),
            callback = { granted: Boolean ->
                if (granted) viewModel.loadImages() else Toast.makeText(
                    requireContext(),
                    StringCipher.decode(byteArrayOf(), 100),
                    Toast.LENGTH_SHORT
                ).show()
            }
        )

        adapter = AdImageAdapter(items, viewLifecycleOwner)

        binding.recyclerView.apply {
            // Three columns, with GallerySpanSizeLookup deciding for each position how many of
            // them an item takes.
            layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false).apply {
                spanSizeLookup = GallerySpanSizeLookup(this@GalleryDialogFragment)
            }
            // 8 dp is converted to pixels for this device before the spacing is built, and the
            // decoration is kept in itemDecoration as well as added to the list.
            this@GalleryDialogFragment.itemDecoration = GridSpacingDecoration(
                dp2px(requireContext(), 8), true
            ).also { addItemDecoration(it) }
        }

        binding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(GalleryItemClickListener(this))


        // Every list posted to imagesData, whether from loading or from onItemClick, replaces the
        // adapter's contents through setList.
        viewModel.imagesData.observe(viewLifecycleOwner, Observer {
            adapter?.setList(it)
        })
    }

    override fun onItemClick(data: ItemGroup) {
        LogHelper2.getInstance()
            .logScreen(StringCipher.decode(byteArrayOf(), 247) + data.title)
        // Setting the value on the main thread notifies the observer registered in
        // onActivityCreated at once, so the grid switches to this folder's images before the popup
        // closes.
        viewModel.imagesData.value = data.items
        binding.tvFolderName.text = data.title
        loadingDialog?.dismiss()
    }

    override fun onDismiss() {
        // Undoes the -180 degree turn made when the folder popup opened.
        ViewCompat.animate(binding.ivArrow).setDuration(300).rotation(0f).start()
    }

    override fun onDismissed() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
