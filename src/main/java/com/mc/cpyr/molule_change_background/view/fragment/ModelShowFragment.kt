/*
 * Shows a swipeable preview of model images passed in through the fragment arguments, opened at
 * the tapped image, and lets the user confirm the image on screen. initView reads the model id,
 * the start position and the item list from the arguments, fills a ViewPager2 whose neighbouring
 * pages peek in at the sides, and keeps currentPosition in step with the selected page. The
 * confirm button first asks FragmentPermissions for permissions. If they are granted, it builds an
 * ARouter route with the id, the position and the selected ItemInfo's path and thumbnailPath, and
 * swaps the resulting Fragment into the activity's content view. If they are refused, it shows a
 * toast and starts an Intent.
 */
package com.mc.cpyr.molule_change_background.view.fragment

import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.ViewDataBinding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import app.ad.status.databinding.FragmentModelShowBinding
import app.background.gallery.vm.BackgroundViewModel
import app.base.ui.BaseBindingFragment
import app.bootstrap.EventBroadcaster
import app.camera.image.FragmentPermissions
import app.camera.image.LogHelper2
import app.dialog.animation.DimenUtils
import app.feed.adapter.ImageSize
import app.feed.adapter.RoundedImageDelegate
import app.guide.model.ItemInfo
import app.util.codec.StringCodec
import app.util.text.StringDecoder
import app.common.lib.base.core.adapter.ModelPagerAdapter
import app.android.Components

/**
 * 模特图预览
 */
@Route(path = "/change/background/model/show")
class ModelShowFragment : BaseBindingFragment() {

    // 模特ID
    private var modelId = 0

    // 点击的图片在模特图里位置
    private var currentPosition = defaultPosition

    /**
     * The ItemInfo delegate is registered on this adapter before setItems, so the items have a
     * delegate when they are bound.
     */
    private val pagerAdapter = ModelPagerAdapter()

    /**
     * Holds ItemInfo and ImageSize entries. The title, the page callback and the confirm handler
     * all index into it with currentPosition.
     */
    private var models: List<Any?> = mutableListOf()

    /**
     * Lazy, so the ViewModel is created on the first getViewModel call. NewInstanceFactory needs a
     * no-argument constructor.
     */
    private val backgroundViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(BackgroundViewModel::class.java)
    }

    override fun initView() {
        val binding = binding as FragmentModelShowBinding
        binding.backButton.setOnClickListener {
            // 发送返回事件
            EventBroadcaster.dispatch(StringDecoder.decode(byteArrayOf(), 171))
            // 页面结束
            requireActivity().finish()
        }

        // When there are no arguments, the fields keep their defaults: id 0, position 0 and an
        // empty list.
        arguments?.apply {
            modelId = getInt(StringDecoder.decode(byteArrayOf(), 29))
            currentPosition = getInt(StringDecoder.decode(byteArrayOf(), 55))
            models =
                getParcelableArrayList<Parcelable>(StringDecoder.decode(byteArrayOf(), 234))!!
        }

        LogHelper2.logger.logScreen(StringDecoder.decode(byteArrayOf(), 110) + models.size)
        LogHelper2.logger.logScreen(StringDecoder.decode(byteArrayOf(), 221) + currentPosition)
        LogHelper2.logger.logScreen(StringCodec.decode(byteArrayOf(), 61) + modelId)

        // Sets the title before the pager is built, so it shows at once. The item at
        // currentPosition must be an ItemInfo, or this cast throws.
        binding.titleText.text = (models[currentPosition] as ItemInfo).thumbnailPath

        pagerAdapter.register(ItemInfo::class, RoundedImageDelegate())
        // 初始化模特图出列表
        pagerAdapter.setItems(models)

        binding.viewPager.adapter = pagerAdapter

        // Keeps one page laid out on each side of the current one, so the neighbours can be seen
        // in the padding set below.
        binding.viewPager.offscreenPageLimit = 1
        (binding.viewPager.getChildAt(0) as RecyclerView).apply {
            // The first child of a ViewPager2 is its inner RecyclerView. With 40dp of side padding
            // and clipToPadding off, the next and previous pages draw inside that padding.
            setPadding(DimenUtils.dpToPx(40), 0, DimenUtils.dpToPx(40), 0)
            clipToPadding = false
        }
        // 创建一个多页面转换器
        val transformer = CompositePageTransformer()
        // Adds a 14dp gap between pages. More transformers could be chained onto this composite.
        transformer.addTransformer(MarginPageTransformer(DimenUtils.dpToPx(14)))

        binding.viewPager.setPageTransformer(transformer)

        // Posting waits until the pager has been laid out. The jump without animation then lands
        // directly on the tapped image. The callback is registered after the jump, so the starting
        // title comes from the assignment above.
        binding.viewPager.post {
            binding.viewPager.setCurrentItem(currentPosition, false)

            // Reapplies the margin transformer to the pages after the jump.
            binding.viewPager.requestTransform()
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    LogHelper2.logger.logScreen(StringCodec.decode(byteArrayOf(), 192) + position)
                    // The confirm handler reads this value, so the route carries the page that is
                    // on screen.
                    currentPosition = position
                    // ItemInfo pages show the hint, confirm and check views. ImageSize pages hide
                    // them with INVISIBLE, which keeps their layout space. Any other item type
                    // leaves their visibility as it was.
                    if (models[position] is ItemInfo) {
                        binding.titleText.text = (models[position] as ItemInfo).thumbnailPath
                        binding.hintText.visibility = View.VISIBLE
                        binding.confirmButton.visibility = View.VISIBLE
                        binding.checkImage.visibility = View.VISIBLE
                    } else if (models[position] is ImageSize) {
                        LogHelper2.logger.logScreen(StringCodec.decode(byteArrayOf(), 218) + position)
                        binding.hintText.visibility = View.INVISIBLE
                        binding.confirmButton.visibility = View.INVISIBLE
                        binding.checkImage.visibility = View.INVISIBLE
                    }

                }
            })
        }

        binding.confirmButton.setOnClickListener {
            // 发送点击确认按钮事件
            EventBroadcaster.dispatch(StringDecoder.decode(byteArrayOf(), 254))
            FragmentPermissions.requestPermissions(
                this, emptyArray()
            ) { isGranted ->
                if (isGranted) {
                    // navigation() returns an Object. When the result is not a Fragment, the safe
                    // cast gives null and nothing more happens.
                    val navigationResult =
                        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 62))
                            .withInt(StringDecoder.decode(byteArrayOf(), 134), modelId)
                            // 选中模特图的位置
                            .withInt(StringCodec.decode(byteArrayOf(), 97), currentPosition)
                            // 选中模特图的路径
                            .withString(StringCodec.decode(byteArrayOf(), 254), (models[currentPosition] as ItemInfo).path)
                            .withString(
                                StringDecoder.decode(byteArrayOf(), 37),
                                (models[currentPosition] as ItemInfo).thumbnailPath
                            )
                            .navigation()
                    // 跳转到目标fragment
                    val resultFragment = navigationResult as? Fragment
                    resultFragment?.let {
                        // Replaces the whole content view, tagged with the class's simple name.
                        // Because the change is on the back stack, Back returns to this preview.
                        requireActivity().supportFragmentManager.beginTransaction().apply {
                            // 添加过渡动画效果
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            // 加入fragment回退栈
                            addToBackStack(null)
                            // 将新的fragment替换到根视图上
                            replace(
                                android.R.id.content,
                                resultFragment,
                                resultFragment.javaClass.simpleName
                            )
                            // 提交事务以应用更改
                        }.commit()
                    }
                } else {
                    // Uses the application context from Components, not the fragment's context.
                    val toast = Toast.makeText(
                        Components.baseAppComponent.context,
                        StringCodec.decode(byteArrayOf(), 193),
                        Toast.LENGTH_SHORT
                    )
                    toast.show()

                    startActivity(Intent(StringCodec.decode(byteArrayOf(), 28)))
                }

            }
        }
    }

    override fun getViewModel() = backgroundViewModel

    /**
     * Inflates without attaching to the container. initView later casts the returned binding back
     * to FragmentModelShowBinding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = FragmentModelShowBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Start position used until the arguments are read.
         */
        private const val defaultPosition = 0
    }
}
