/*
 * Builds a home screen with a toolbar, a two-column grid of four face effects, a throttled entry
 * icon and a loading indicator, all backed by a view model shared across the host activity.
 * initViews fills faceItems, hands that same list to the grid adapter and wires the click
 * handlers. onCreateView observes the types and backgrounds LiveData and attaches the app-bar and
 * scroll listeners, all tied to the view lifecycle. onResume observes uiState to switch the
 * loading views and may show a notice dialog based on a stored count. A grid tap records the
 * chosen FaceType in FaceTypeManager, may broadcast an event, and then opens a route.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import codec.strings.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import app.routing.RouteBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import app.util.codec.Base64DecryptKt
import app.permission.setOnThrottledClickListener as onClick
import com.mc.cpyr.lib_base.helper.FragmentHelper
import app.base.ui.BaseBindingFragment
import app.base.ui.BaseViewModel
import app.base.ui.HideLoading
import app.base.ui.ShowLoading
import app.base.ui.ShowToast
import app.base.ui.UiState
import com.mc.cpyr.lib_camera.FaceType
import app.ad.dialog.NoticeDialogFragment as TransparentDialogFragment
import app.camera.facetype.FaceTypeManager
import app.camera.image.LogHelper2 as LogHelper
import app.kv.MmkvStore
import oo000.oo00OooO.oO0ooooo.oooOOOO.cameraresult.ChangeBgMainViewModel
import face.result.FaceInfo
import com.mc.cpyr.module_magic_camera.databinding.MagicCameraBinding
import app.magic.adapter.EffectAnimationAdapter
import app.navigation2.RouteLocator as ServiceLocator
import app.bootstrap.EventBroadcaster
import app.android.Components
import com.tz.gg.pipe.h5.H5Play
import app.util.display.dp2px
import androidx.fragment.app.Fragment
import app.magic.listener.AppBarOffsetListener
import app.magic.listener.FragmentClickListener
import app.magic.listener.H5PlayClickListener
import app.magic.listener.IntentLauncher
import app.magic.listener.PageListObserver
import app.magic.listener.ScrollToTopClickListener
import app.magic.listener.ToolbarChangeObserver
import app.net.http.ModelListResponse
import net.rmkandroidrza.dwuctsalgebra.R

/**
 * Registers the fragment with ARouter under this path, so it can be opened by path instead of by
 * class.
 */
@Route(path = "/magic/camera/home")
class MagicCameraFragment : BaseBindingFragment() {

    var pagerAdapter: FragmentStateAdapter? = null
    /**
     * Holds the time of the latest grid tap, whether or not it was accepted. The item click
     * handler compares new taps against it.
     */
    var lastClickTime: Long = 0
    var selectedIndex: Int = 0
    lateinit var faceAdapter: EffectAnimationAdapter

    /**
     * Scoped to requireActivity(), so every fragment in the same activity gets this same instance.
     * Because the value is lazy, the first read must happen after attachment, since
     * requireActivity() throws before that. NewInstanceFactory builds the model through its
     * no-argument constructor.
     */
    val faceViewModel: ChangeBgMainViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(ChangeBgMainViewModel::class.java)
    }

    /**
     * In the code here this list is only cleared, which happens when uiState becomes ShowToast.
     */
    val faceList: MutableList<Fragment> by lazy { ArrayList<Fragment>() }

    private val helper by lazy { FragmentHelper(this@MagicCameraFragment) }

    /**
     * Filled by addFaceTypes and passed directly to the adapter. Because of that, an adapter
     * position is also an index into this list.
     */
    var faceItems: MutableList<FaceInfo> = ArrayList()

    /**
     * 初始化视图元素，设置点击事件监听器等
     */
    override fun initViews() {
        LogHelper.getInstance().log(Base64DecryptKt.decrypt(byteArrayOf(), 228))

        LogHelper.getInstance().log(StringDecoder.decode(byteArrayOf(), 252) + Components.baseAppComponent.context().packageName)
        // Runs only when the running package name equals the decoded value. The left text is
        // removed, while the left icon becomes INVISIBLE and so still takes up its space.
        if (Components.baseAppComponent.context().packageName == Base64DecryptKt.decrypt(byteArrayOf(), 242)) {
            (getBinding() as MagicCameraBinding).included.tvLeft.visibility = View.GONE
            (getBinding() as MagicCameraBinding).included.ivLeft.visibility = View.INVISIBLE
            (getBinding() as MagicCameraBinding).included.tvTitle.text = Base64DecryptKt.decrypt(byteArrayOf(), 47)
        }

        // 设置顶部标题栏的背景颜色
        val toolbar = (getBinding() as MagicCameraBinding).included.toolbar
        // Only the left padding changes, to 8dp converted to pixels. The top, right and bottom
        // padding keep their current values.
        toolbar.setBackgroundColor(toolbar.context.resources.getColor(com.qq.e.R.color.white))
        if (isAdded) {
            val paddedToolbar = (getBinding() as MagicCameraBinding).included.toolbar
            paddedToolbar.setPadding(dp2px(requireContext(), 8),
                    paddedToolbar.paddingTop,
                    paddedToolbar.paddingRight,
                    paddedToolbar.paddingBottom)
        }

        // The safe cast gives null when the host is not an AppCompatActivity, so the next two
        // calls are skipped instead of throwing.
        val hostActivity = requireActivity() as? AppCompatActivity
        hostActivity?.setSupportActionBar((getBinding() as MagicCameraBinding).included.toolbar)
        hostActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(false)

        (getBinding() as MagicCameraBinding).included.ivLeft.setOnClickListener(FragmentClickListener(this))

        (getBinding() as MagicCameraBinding).included.ivRight.setOnClickListener(H5PlayClickListener(this))

        // 添加人脸类型数据
        addFaceTypes()

        // 初始化适配器
        faceAdapter = EffectAnimationAdapter(faceItems)
        // 设置RecyclerView的适配器
        (getBinding() as MagicCameraBinding).included.recyclerView.adapter = faceAdapter

        // With the four items from addFaceTypes, a span count of 2 lays the grid out as two rows
        // of two.
        if (isAdded) {
            (getBinding() as MagicCameraBinding).included.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        }

        // 设置Item点击事件监听器
        faceAdapter.setOnItemClickListener(object : OnItemClickListener {
            // Taps are throttled by time. The first tap always passes because lastClickTime starts
            // at 0.
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val currentTime = System.currentTimeMillis()
                // For example, with lastClickTime at 5000, a tap at 5800 is rejected but still
                // moves lastClickTime to 5800. A following tap at 6700 is then only 900 ms later
                // and is rejected too.
                if (currentTime - lastClickTime > 1000) { // 至少间隔1秒
                    // This is only valid because the adapter shows faceItems in the same order, so
                    // position maps directly to an index.
                    val value = faceItems[position].type
                    // The chosen type is stored before the route below is opened.
                    FaceTypeManager.type = value
                    LogHelper.getInstance().log(StringDecoder.decode(byteArrayOf(), 78) + value)
                    // Each of the four known types sends its own event. Any other type sends no
                    // event but still reaches the navigation step.
                    when (value) {
                        FaceType.BACK_CHILDHOOD -> EventBroadcaster.dispatchToAll(StringDecoder.decode(byteArrayOf(), 189))
                        FaceType.SWAP_GENDER -> EventBroadcaster.dispatchToAll(StringDecoder.decode(byteArrayOf(), 227))
                        FaceType.CARTOON -> EventBroadcaster.dispatchToAll(StringDecoder.decode(byteArrayOf(), 102))
                        FaceType.AGE_CHANGE -> EventBroadcaster.dispatchToAll(Base64DecryptKt.decrypt(byteArrayOf(), 213))
                        else -> {
                        }
                    }
                    // This runs for every accepted tap, whichever branch of the when matched.
                    RouteBuilder.getInstance().build(StringDecoder.decode(byteArrayOf(), 53)).navigation()
                }
                // Because this is outside the if, rejected taps also push the one-second window
                // forward.
                lastClickTime = currentTime
            }
        })

        // 初始隐藏
        (getBinding() as MagicCameraBinding).h5Layout.ivH5.visibility = View.GONE

        (getBinding() as MagicCameraBinding).h5Layout.ivH5.onClick {
            // The onClick alias is the throttled click setter. The event is dispatched before the
            // activity check, so it is sent even when the fragment is detached.
            EventBroadcaster.dispatchToAll(StringDecoder.decode(byteArrayOf(), 121))
            val currentActivity = activity
            // activity is null once the fragment is detached. The check keeps requireContext()
            // from throwing in that case.
            if ((currentActivity as? Activity) != null) {
                // The H5Play service is looked up by a decoded key. When the lookup returns null,
                // the click does nothing beyond the event above.
                val h5Play = ServiceLocator.resolve<H5Play>(Base64DecryptKt.decrypt(byteArrayOf(), 172))
                if (h5Play != null) {
                    h5Play.isAvailable(requireContext())
                }
            }
        }
    }

    /**
     * Returns the activity-scoped model, so the base class and this fragment work on the same
     * instance.
     */
    override fun getViewModel(): BaseViewModel {
        return faceViewModel
    }

    /**
     * 更新标签页样式
     * @param tab 当前标签页
     * @param isSelected 是否被选中
     */
    fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        // 获取标签页自定义View中保存的TextView
        val tag = tab?.customView?.tag
        // If the tab, its custom view or the tag is missing, or the tag is not a TextView, this is
        // null and neither branch changes anything.
        val textView = tag as? TextView
        // Both states copy the tab text and use a 20dp size. They differ in color, bold versus
        // normal typeface, and background drawable.
        if (isSelected) {
            // 设置选中状态的样式
            if (textView != null) {
                textView.text = tab?.text.toString()
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 54)))
                textView.typeface = Typeface.DEFAULT_BOLD
                textView.background = ContextCompat.getDrawable(requireContext(), R.drawable.hu6)
            }
        } else if (textView != null) {
            // 设置未选中状态的样式
            textView.text = tab?.text.toString()
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            textView.typeface = Typeface.DEFAULT
            textView.setTextColor(Color.parseColor(Base64DecryptKt.decrypt(byteArrayOf(), 149)))
            textView.background = ContextCompat.getDrawable(requireContext(), R.drawable.wtg)
        }
    }

    /**
     * The super call comes first, and every binding access below follows it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        LogHelper.getInstance().log(Base64DecryptKt.decrypt(byteArrayOf(), 236))

        val llHeader = (getBinding() as MagicCameraBinding).llHeader
        // The cast assumes llHeader sits directly inside an AppBarLayout. Any other parent type
        // makes it throw.
        val layoutParams = llHeader.layoutParams as AppBarLayout.LayoutParams
        // 关闭滚动效果
        layoutParams.scrollFlags = 0

        // Observers are bound to viewLifecycleOwner, so they stop receiving updates once the view
        // is destroyed. Each observer is given this fragment.
        faceViewModel.types.observe(viewLifecycleOwner, PageListObserver<List<String>>(this))

        faceViewModel.backgrounds.observe(viewLifecycleOwner, ToolbarChangeObserver<ModelListResponse>(this))

        (getBinding() as MagicCameraBinding).appBar.addOnOffsetChangedListener(AppBarOffsetListener(this))
        (getBinding() as MagicCameraBinding).topButton.setOnClickListener(ScrollToTopClickListener(this))

        val tvLeft = (getBinding() as MagicCameraBinding).included.tvLeft
        // The IntentLauncher click on the left text goes through the same throttled setter.
        tvLeft.onClick(IntentLauncher)
        return view
    }

    /**
     * Unlike onCreateView, this runs on every resume, so both the observer registration and the
     * dialog check below run again each time.
     */
    override fun onResume() {
        super.onResume()
        LogHelper.getInstance().log(StringDecoder.decode(byteArrayOf(), 175))
        // 根据 UI 状态切换加载视图
        faceViewModel.uiState.observe(viewLifecycleOwner, Observer<UiState> { uiState ->
            if (uiState is ShowLoading) {
                // ShowLoading makes both loading views visible.
                LogHelper.getInstance().log(StringDecoder.decode(byteArrayOf(), 52))
                (getBinding() as MagicCameraBinding).progressBar.visibility = View.VISIBLE
                (getBinding() as MagicCameraBinding).tvLoading.visibility = View.VISIBLE
            } else if (uiState is HideLoading) {
                LogHelper.getInstance().log(StringDecoder.decode(byteArrayOf(), 65))
                (getBinding() as MagicCameraBinding).progressBar.visibility = View.GONE
                (getBinding() as MagicCameraBinding).tvLoading.visibility = View.GONE
            } else if (uiState is ShowToast) {
                LogHelper.getInstance().log(StringDecoder.decode(byteArrayOf(), 229))
                (getBinding() as MagicCameraBinding).progressBar.visibility = View.GONE
                (getBinding() as MagicCameraBinding).tvLoading.visibility = View.GONE
                // ShowToast hides the loading views just as HideLoading does, and also empties
                // faceList.
                faceList.clear()
            }
        })
        // 记录值不小于2时弹出对话框
        if (MmkvStore.instance.mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 24), 0L) >= 2L) {
            // Reached only when the stored long is at least 2. It is read with a default of 0L, so
            // a missing key counts as 0: a stored 1 skips the dialog, while 2 or more shows it.
            LogHelper.getInstance().log(Base64DecryptKt.decrypt(byteArrayOf(), 57))
            val customDialog = TransparentDialogFragment()
            val fragmentManager = parentFragmentManager
            // The dialog is shown through the parent fragment manager with a decoded tag.
            customDialog.show(fragmentManager, Base64DecryptKt.decrypt(byteArrayOf(), 45))
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * 向faceItems列表中添加不同类型的人脸信息
     */
    fun addFaceTypes() {
        // Adds four entries in a fixed order: childhood, gender swap, cartoon and age change.
        // Nothing is cleared first, so each call appends four more items to the grid.
        faceItems.add(FaceInfo(FaceType.BACK_CHILDHOOD, R.drawable.x1w, FaceType.BACK_CHILDHOOD.value, Base64DecryptKt.decrypt(byteArrayOf(), 228)))

        faceItems.add(FaceInfo(FaceType.SWAP_GENDER, R.drawable.lls, FaceType.SWAP_GENDER.value, Base64DecryptKt.decrypt(byteArrayOf(), 190)))

        faceItems.add(FaceInfo(FaceType.CARTOON, R.drawable.c5w, FaceType.CARTOON.value, Base64DecryptKt.decrypt(byteArrayOf(), 103)))

        faceItems.add(FaceInfo(FaceType.AGE_CHANGE, R.drawable.yr4, FaceType.AGE_CHANGE.value, StringDecoder.decode(byteArrayOf(), 100)))
    }

    /**
     * Uses attachToParent false because the fragment system adds the returned root view to the
     * container itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = MagicCameraBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Left empty, so nothing extra runs at this hook.
     */
    override fun onSetupDone() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Left empty, so nothing extra runs on the first resume.
     */
    override fun onFirstResume() {
    }

    companion object {
        @JvmField
        val defaultIndex = 0
    }
}
