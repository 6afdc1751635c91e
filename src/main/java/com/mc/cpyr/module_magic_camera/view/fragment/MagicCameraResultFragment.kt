/*
 * Shows a face-effect result screen. It takes the latest successful face capture from
 * FaceTypeManager.cache, builds a horizontal strip of style items from it, and shows a blurred
 * preview until a processed image arrives. Processing goes through MagicResultViewModel, and the
 * branch depends on the capture's FaceType ordinal. The result comes back on resultLiveData as a
 * Base64 string, which is decoded and stored on the selected item. The items list and selectedItem
 * are shared by all handlers, and the selected entry is the one whose flipped flag is true, so the
 * click, share, result and processing paths all find it with indexOfFirst.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.ad.loader3.AdLoader
import com.app.camera.base.anim.initScaleAnimation
import app.reward.dialog.DialogHelper
import com.app.camera.base.share.ShareActivity
import app.base.ui.BaseFragment
import app.base.ui.BaseViewModel
import com.app.camera.face.dialog.TipDialog
import app.guide.model.FaceCapture as FaceResult
import app.camera.facetype.FaceTypeManager
import oo000.oo00OooO.oO0ooooo.oooOOOO.cameraresult.MagicCameraResultViewModel as MagicResultViewModel
import oo000.oo00OooO.oO0ooooo.oooOOOO.cameraresult.reqCartoonPic
import oo000.oo00OooO.oO0ooooo.oooOOOO.cameraresult.reqSwapGender
import kotlinx.coroutines.Dispatchers
import com.app.camera.magic.databinding.FragmentMagicCameraResultBinding
import face.result.CapturedImage as StyleItem
import com.app.camera.magic.util.BlurManager
import app.picker.items.ItemProvider as StyleItems
import app.magic.adapter.ThumbnailAdapter as StyleAdapter
import app.magic.listener.FaceTypeSelector as FaceTypeDialogCallback
import app.magic.listener.NoOpIntAction as SaveDialogCallback
import app.ui.facetype.dialog.FaceTypeDialog
import com.app.camera.magic.view.dialog.SaveResultDialog
import com.bumptech.glide.Glide
import app.file.Logger
import com.common.core.util.permission.PermissionUtil
import com.fog.text.codec.core.StringFog
import app.common.lib.base.arch.data.Resource
import com.mc.cpyr.lib_camera.FaceType
import com.request.core.api.impl.PermissionHelper
import com.tencent.mmkv.MMKV
import net.rmkandroidrza.dwuctsalgebra.R
import support.text.StringDecoder

/**
 * Registered under this ARouter path, and initView injects ARouter arguments before any views are
 * wired.
 */
@Route(path = "/magic/camera/result")
class MagicCameraResultFragment : BaseFragment() {

    /**
     * Holds the last capture whose bitmap was non-null, and stays null until the cache first
     * delivers one. Its bitmap, type and path feed the preview, the title, processing and the
     * face-type dialog.
     */
    private var selectedItem: FaceResult? = null
    /**
     * Assigned in initResultActivity, and the cache observer calls setList on this same instance
     * when a new capture arrives.
     */
    private lateinit var adapter: StyleAdapter

    private val mmkv: MMKV = MMKV.defaultMMKV()

    /**
     * Rebuilt from selectedItem each time a capture arrives, which replaces any earlier flipped
     * flags and stored results. The click handler clears the old flipped entry before setting the
     * new one, which keeps at most one entry selected through clicks.
     */
    var items: MutableList<StyleItem> = ArrayList()

    /**
     * Starts at 1 and changes only in the item click handler, where it indexes the clicked entry's
     * result and cropped flag.
     */
    var selectedIndex = 1

    val dialogHelper: DialogHelper by lazy {
        DialogHelper(this)
    }

    /**
     * NewInstanceFactory builds the view model through its no-argument constructor, and the
     * instance is scoped to this fragment.
     */
    val resultViewModel: MagicResultViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(MagicResultViewModel::class.java)
    }

    /**
     * Casts the base binding, so it is usable only after createBinding has run.
     */
    private val vb: FragmentMagicCameraResultBinding
        get() = binding as FragmentMagicCameraResultBinding

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding = FragmentMagicCameraResultBinding.inflate(inflater, container, false)

    override fun initView() {
        Logger.log(StringFog.decode(byteArrayOf(), 10))
        FaceTypeManager.launch(StringFog.decode(byteArrayOf(), 232))
        ARouter.getInstance().inject(this)

        initResultActivity()
    }

    override fun initData() {

    }

    override fun getViewModel(): BaseViewModel = resultViewModel

    /**
     * Hides the spinner and shows a tip dialog, and only a callback value of -3 closes the host
     * activity.
     */
    override fun onLoadFailed(errorMsg: String) {
        vb.content.groupLoading.visibility = View.GONE
        dialogHelper.showDialog(
            TipDialog.newInstance(
                getString(R.string.kas),
                getString(R.string.ivb)
            ),
            parentFragmentManager,
            StringDecoder.decode(byteArrayOf(), 237)
        ) { o0Dialog ->
            if (o0Dialog == -3) {
                requireActivity().finish()
            }
        }
    }

    private fun initResultActivity() {
        // The generate button label depends on whether PermissionUtil reports the permission as
        // already granted.
        if (PermissionUtil.isGranted()) {
            vb.content.btnGenerate.text = StringFog.decode(byteArrayOf(), 36)
        } else {
            vb.content.btnGenerate.text = StringDecoder.decode(byteArrayOf(), 103)
        }
        // Scales the button between 1.0 and 1.3 over 800 ms.
        vb.content.btnGenerate.initScaleAnimation(this, 1.0F, 1.3F, 800L)
        FaceTypeManager.cache.observe(this, object : Observer<Any?> {
            override fun onChanged(t: Any?) {
                // Ignores null, unsuccessful results and captures without a bitmap, so the screen
                // keeps its previous state in those cases.
                val result = t as Resource<*>?

                if (result != null && result.isSuccess()) {
                    val item = result.data as FaceResult?
                    if (item?.bitmap != null) {

                        selectedItem = item
                        showBlurredPreview(item.bitmap)

                        // Rebuilds the strip for the new capture, so previously decoded results on
                        // old items no longer show.
                        items = StyleItems.buildItems(selectedItem)

                        adapter.setList(items)

                        // If the capture has no type, the title text becomes null.
                        vb.content.tvTitle.text =
                            (result.data as FaceResult?)
                                ?.type
                                ?.value

                        // The MMKV flag defaults to false, so the prompt appears until something
                        // stores true under that key. Processing starts whether or not the prompt
                        // was shown.
                        if (!mmkv.decodeBool(StringFog.decode(byteArrayOf(), 47), false)) {
                            requestPermission(
                                StringFog.decode(byteArrayOf(), 88),
                                UnitResultLambda
                            )
                        }
                        startProcessing()
                    }
                }
            }

        })

        vb.content.ivBack.setOnClickListener { showFaceTypeDialog() }

        //构造item数据
        items = StyleItems.buildItems(selectedItem)

        adapter = StyleAdapter(items)
        vb.content.rvStyle.adapter = adapter
        vb.content.rvStyle.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        adapter.setOnItemClickListener { adapter, _, position ->
            logClickEvent(FaceTypeManager.type, position)

            selectedIndex = position
            vb.content.groupLoading.visibility = View.VISIBLE

            //cancle
            val oldPos = items.indexOfFirst { it.flipped } //之前选中
            if (oldPos != -1) {
                items[oldPos].flipped = false
            }
            items[position].flipped = true //重新选中

            // There are three cases. An invalid or missing result shows the blurred source, and a
            // valid result with an image shows it and hides the spinner. A valid result without an
            // image falls back to the blurred source, with the spinner left visible.
            val isResult = items[selectedIndex].result?.valid
            val outRes = items[selectedIndex].result?.image
            if (isResult != true) {
                vb.content.groupResult.visibility = View.GONE
                showBlurredPreview(selectedItem?.bitmap)
            } else if (outRes != null) {
                vb.content.groupResult.visibility = View.VISIBLE
                vb.content.ivResult.setImageBitmap(outRes)
                vb.content.groupLoading.visibility = View.GONE
            } else {
                showBlurredPreview(selectedItem?.bitmap)
            }

            // Cropped items get a disabled save button with a different label.
            if (items[selectedIndex].cropped) {
                vb.content.btnSave.isEnabled = false
                vb.content.btnSave.text = StringFog.decode(byteArrayOf(), 51)
            } else {
                vb.content.btnSave.isEnabled = true
                vb.content.btnSave.text = StringFog.decode(byteArrayOf(), 77)
            }
            // Redraws the whole list so both the old and the new selection update.
            adapter.notifyDataSetChanged()
        }

        vb.content.btnSave.setOnClickListener(SaveClickListener(this))

        vb.content.btnShare.setOnClickListener {
            Logger.log(StringDecoder.decode(byteArrayOf(), 213))
            FaceTypeManager.launch(StringFog.decode(byteArrayOf(), 183))
            // Sharing needs a selected item, but its result image may still be null, and it is
            // passed on unchanged.
            val index = items.indexOfFirst { it.flipped }
            if (index == -1) {
                return@setOnClickListener
            }
            val item = items[index]
            val bitmap = item.result?.image
            ShareActivity.start(getString(R.string.sfs), bitmap)
        }

        vb.content.btnGenerate.setOnClickListener {
            Logger.log(StringDecoder.decode(byteArrayOf(), 1))
            FaceTypeManager.launch(StringFog.decode(byteArrayOf(), 193))

            // Processing is dispatched first, and the permission request follows without waiting
            // for it.
            startProcessing()
            requestPermission(
                StringFog.decode(byteArrayOf(), 220),
                UnitResultLambda
            )
        }

        resultViewModel.resultLiveData.observe(
            this,
            object : Observer<String?> {
                override fun onChanged(t: String?) {
                    // A null or empty value counts as still loading.
                    if (t.isNullOrEmpty()) {
                        vb.content.groupLoading.visibility = View.VISIBLE
                    } else {
                        // Base64.decode throws IllegalArgumentException on malformed input, and
                        // BitmapFactory.decodeByteArray returns null for bytes that are not an
                        // image.
                        val decodedString = Base64.decode(t, Base64.DEFAULT)
                        val decodedByte = BitmapFactory.decodeByteArray(
                            decodedString,
                            0,
                            decodedString.size
                        )
                        //选中的
                        val index = items.indexOfFirst { it.flipped }
                        // The decoded bitmap is stored as a valid Frame on the selected item, so
                        // clicking that item later shows it without reprocessing. With no
                        // selection, the bitmap is shown but not kept.
                        if (index != -1) {
                            items[index].result = (
                                StyleItem.Frame(
                                    true,
                                    decodedByte
                                )
                            )
                        }

                        vb.content.ivResult.setImageBitmap(decodedByte)
                        vb.content.groupResult.visibility = View.VISIBLE
                    }

                }


            })

        // Loads an ad into the container, tied to this fragment.
        AdLoader.loadAdInto(
            StringDecoder.decode(byteArrayOf(), 232),
            vb.content.flAdContainer,
            this@MagicCameraResultFragment,
            AdStatusCallback
        )

        // Replaces the default back action with the face-type dialog for as long as this
        // fragment's lifecycle is active.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showFaceTypeDialog()
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Logs one event per pair of face-type ordinal and item position. Pairs not listed, such as
     * ordinal 2 with position 0, log nothing.
     */
    private fun logClickEvent(
        faceType: FaceType,
        index: Int
    ) {
        when (faceType.ordinal) {
            0 -> {
                when (index) {
                    0 -> Logger.log(
                        StringFog.decode(byteArrayOf(), 110)
                    )
                    1 -> Logger.log(
                        StringDecoder.decode(byteArrayOf(), 188)
                    )
                    2 -> Logger.log(
                        StringDecoder.decode(byteArrayOf(), 31)
                    )
                    3 -> Logger.log(
                        StringDecoder.decode(byteArrayOf(), 25)
                    )
                    4 -> Logger.log(
                        StringFog.decode(byteArrayOf(), 220)
                    )
                }
            }
            1 -> when (index) {
                0 -> Logger.log(
                    StringFog.decode(byteArrayOf(), 199)
                )
                1 -> Logger.log(
                    StringDecoder.decode(byteArrayOf(), 207)
                )
                2 -> Logger.log(
                    StringFog.decode(byteArrayOf(), 70)
                )
                3 -> Logger.log(
                    StringDecoder.decode(byteArrayOf(), 123)
                )
            }
            2 -> when (index) {
                1 -> Logger.log(
                    StringFog.decode(byteArrayOf(), 5)
                )

            }
            3 -> when (index) {
                1 -> Logger.log(
                    StringFog.decode(byteArrayOf(), 204)
                )
                2 -> Logger.log(
                    StringFog.decode(byteArrayOf(), 164)
                )

            }
        }
    }

    private fun showFaceTypeDialog() {
        // The type value is null when no capture has arrived, and that null goes into the bundle
        // unchanged.
        val faceType: String? = selectedItem?.type?.value
        val bundle = Bundle()
        bundle.putString(StringFog.decode(byteArrayOf(), 69), faceType)
        val dialog = FaceTypeDialog()
        dialog.arguments = bundle
        dialogHelper.showDialog(
            dialog,
            parentFragmentManager,
            StringDecoder.decode(byteArrayOf(), 51),
            FaceTypeDialogCallback
        )
    }

    /**
     * Picks the request from the capture's FaceType ordinal, defaulting to BACK_CHILDHOOD when
     * there is no capture and to an empty prompt when there is no path. Ordinals 0 and 1 call
     * changeAgePic, 2 requests a cartoon and 3 a gender swap, both on Dispatchers.IO, and any
     * other ordinal sends nothing.
     */
    private fun startProcessing() {
        val prompt = selectedItem?.path ?: ""
        val faceType = selectedItem?.type ?: FaceType.BACK_CHILDHOOD

        val index = items.indexOfFirst { it.flipped }
        // For example, a flipped item with timestamp T gives faceId T, and no flipped item gives
        // -1.
        val faceId = if (index != -1) items[index].timestamp else -1L

        val resultVm = resultViewModel
        when (faceType.ordinal) {
            0, 1 -> {
                resultVm.changeAgePic(faceId, prompt)
            }
            2 -> {
                resultVm.launch(Dispatchers.IO) { resultVm.reqCartoonPic(prompt) }
            }
            3 -> {
                resultVm.launch(Dispatchers.IO) { resultVm.reqSwapGender(faceId, prompt) }
            }
        }
        // The spinner is hidden right after dispatch rather than on completion, and an empty value
        // on resultLiveData shows it again.
        vb.content.groupLoading.visibility = View.GONE
    }

    /**
     * Passes the output string and the enable flag to SaveResultDialog through its arguments.
     */
    fun showSaveDialog(
        output: String,
        enable: Boolean
    ) {
        val bundle = Bundle()
        bundle.putString(
            StringFog.decode(byteArrayOf(), 246),
            output
        )
        bundle.putBoolean(StringDecoder.decode(byteArrayOf(), 248), enable)
        val dialog = SaveResultDialog()
        dialog.arguments = bundle
        dialogHelper.showDialog(
            dialog,
            parentFragmentManager,
            StringDecoder.decode(byteArrayOf(), 213),
            SaveDialogCallback
        )
    }

    /**
     * A null bitmap changes nothing. Otherwise the spinner is shown, and Glide loads the bitmap
     * returned by BlurManager.process(40f) into ivResult.
     */
    private fun showBlurredPreview(output: Bitmap?) {

        if (output != null) {
            vb.content.groupLoading.visibility = View.VISIBLE

            val blurManager = BlurManager(output)
            val imageView = vb.content.ivResult
            Glide.with(imageView).asBitmap().load(blurManager.process(40f))
                .into(vb.content.ivResult)
        }
    }

    /**
     * requireContext throws IllegalStateException if the fragment is no longer attached when this
     * runs.
     */
    private fun requestPermission(
        text: String,
        callback: () -> Unit
    ) {
        PermissionHelper.request(
            requireContext(),
            text,
            callback
        )

    }
}
