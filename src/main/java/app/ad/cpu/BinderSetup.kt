/*
 * Sets up the multi-type list adapters of the review and news pages and builds their banner
 * decorations. Each setup registers an item class with several delegates and a linker that picks
 * one delegate per item and position. The news setup also binds news slots to a single binder, and
 * all news delegates share one click callback. A helper reorders review items by type.
 */
package app.ad.cpu

import OOO0OO.o0000oO0.oo0oO0.FramedViewBannerCreator
import android.content.res.Resources
import android.graphics.Rect
import androidx.fragment.app.FragmentActivity
import app.feature.review.ui.FontScalePreviewAdapter
import app.feature.review.ui.FontScaleSimpleAdapter
import app.feature.review.ui.ReviewCardDelegate
import app.feature.review.ui.ReviewDelegate
import app.feature.review.ui.ReviewExtraDelegate
import app.feature.review.ui.ReviewNewsBinder
import app.feature.review.ui.card.FeedDelegate
import app.feature.review.ui.card.GalleryAdapter
import app.feature.review.ui.card.ListDelegate
import app.feature.review.ui.card.ThumbAdapter
import app.news.model.NewsSlot
import app.ui.banner.view.BannerCreator
import app.ui.components.ComponentListener
import app.ui.components.SessionInfo
import app.core.feature.review.ui.photo.PhotoCardView
import app.web.page.style.PhotoGridView
import app.core.feature.review.ui.photo.PhotoItemView
import ad.config.model.AdConstants
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.random.Random

/**
 * 列表适配器注册与装饰工具
 */
object BinderSetup {

    // ---- 公共装饰工厂 ----

    @JvmStatic
    fun createBannerDecoration(): BannerCreator {
        // System resources give the display density without a context; adding 0.5 before
        // truncating rounds dp to pixels, e.g. at density 2.75, 5 dp gives 14.25, so 14 px, and 10
        // dp gives 28 px.
        val metrics = Resources.getSystem().displayMetrics
        val v = (5f * metrics.density + 0.5f).toInt()
        val h = (10f * metrics.density + 0.5f).toInt()
        // Horizontal padding h goes left and right, vertical v goes top and bottom.
        return FramedViewBannerCreator(Rect(h, v, h, v))
    }

    /**
     * Each of the three card styles has an equal chance, and every call builds a new view.
     */
    @JvmStatic
    fun createRandomCardStyle(): BannerCreator = when ((0..2).random(Random)) {
        0 -> PhotoCardView()
        1 -> PhotoItemView()
        2 -> PhotoGridView()
        else -> PhotoCardView()
    }

    /**
     * 设置复习页适配器绑定关系
     */
    @JvmStatic
    fun setupReviewBinders(
        activity: FragmentActivity,
        adapter: MultiTypeAdapter,
        accentColor: String
    ) {
        // All five share the accent color; the class the linker returns must be one of these,
        // since the adapter finds the delegate by its class.
        val delegates = arrayOf<ItemViewDelegate<SessionInfo, *>>(
            ReviewCardDelegate(accentColor),
            ReviewDelegate(accentColor),
            ReviewExtraDelegate(accentColor),
            FontScalePreviewAdapter(accentColor),
            FontScaleSimpleAdapter(accentColor),
        )

        // One of the delegates per item, as the resolver picks it
        adapter.register(SessionInfo::class.java).to(*delegates).withKotlinClassLinker { position, item ->
            @Suppress("UNCHECKED_CAST")
            ViewTypeResolver(position, item) as kotlin.reflect.KClass<out ItemViewDelegate<SessionInfo, *>>
        }
    }

    /**
     * 设置媒体页适配器绑定关系
     */
    @JvmStatic
    fun setupNewsBinders(
        activity: FragmentActivity,
        adapter: MultiTypeAdapter,
        listener: ComponentListener?
    ) {
        // One callback serves the news binder and all four ad delegates.
        val callback = CpuAdActivityCallback(listener, activity)

        // News slots always use this one binder; ad items below get a per-item choice.
        adapter.register(NewsSlot::class, ReviewNewsBinder(activity, callback))

        val delegates = arrayOf<ItemViewDelegate<AdConstants, *>>(
            ListDelegate(callback),
            FeedDelegate(callback),
            GalleryAdapter(callback),
            ThumbAdapter(callback),
        )

        // The linker's class picks, for each ad item and position, one of the four delegates
        // above.
        adapter.register(AdConstants::class.java).to(*delegates).withKotlinClassLinker { position, item ->
            @Suppress("UNCHECKED_CAST")
            BinderStub(position, item) as kotlin.reflect.KClass<out ItemViewDelegate<AdConstants, *>>
        }
    }

    /**
     * 将 type=1 的复习项提到第一
     */
    @JvmStatic
    fun moveFirstTypeToFront(list: List<SessionInfo>): List<SessionInfo> {
        // Works on a copy, so the caller's list never changes; an empty list returns an empty
        // copy, since 0..-1 is an empty range.
        val clone = list.toMutableList()
        var target: SessionInfo? = null
        var index = -1
        for (i in 0..clone.size - 1) {
            if (clone[i].type == 1) {
                target = clone[i]
                index = i
                break
            }
        }
        // Swaps the first type-1 item with the head rather than shifting: [A(2), B(0), C(1), D(1)]
        // becomes [C, B, A, D]. If it is already first or absent, nothing moves.
        if (target != null && index > 0) {
            clone[index] = clone[0]
            clone[0] = target
        }
        return clone
    }
}
