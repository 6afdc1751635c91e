package app.ad.cpu

import OOO0OO.o0000oO0.oo0oO0.o0oOooO
import OOO0OO.o0000oO0.oo0oO0.oOOOo00.ooOoo0oo.o0000oO0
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
import oo000.oO0Ooo0o.oO0ooooo.O00000_2
import oo000.oO0Ooo0o.oO0ooooo.OOO0OO_2
import oo000.oO0Ooo0o.oO0ooooo.oO0ooooo
import oo000.oO0Ooo0o.oO0ooooo.oo000_2
import oo000.oO0Ooo0o.oO0ooooo.oo0oO0_2
import kotlin.random.Random

/**
 * 列表适配器注册与装饰工具
 */
object GalleryViewModel {

    // ---- 公共装饰工厂 ----

    @JvmStatic
    fun createBannerDecoration(): BannerCreator {
        val metrics = Resources.getSystem().displayMetrics
        val v = (5f * metrics.density + 0.5f).toInt()
        val h = (10f * metrics.density + 0.5f).toInt()
        return o0oOooO(Rect(h, v, h, v))
    }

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
        adapter: oo000_2,
        accentColor: String
    ) {
        adapter.o0O0oo00(SessionInfo::class.java)

        val delegates = arrayOf(
            ReviewCardDelegate(accentColor),
            ReviewDelegate(accentColor),
            ReviewExtraDelegate(accentColor),
            FontScalePreviewAdapter(accentColor),
            FontScaleSimpleAdapter(accentColor),
        )

        val linker = oO0ooooo(
            oo0oO0_2(OOO0OO_2(ViewTypeResolver)),
            delegates, null
        )
        for (i in delegates.indices) {
            val type = O00000_2(SessionInfo::class.java, delegates[i], linker)
            (adapter as o0000oO0).oo00OooO.oo00OooO(type)
            type.o0000oO0.oO0ooooo_4 = adapter
        }
    }

    /**
     * 设置媒体页适配器绑定关系
     */
    @JvmStatic
    fun setupNewsBinders(
        activity: FragmentActivity,
        adapter: oo000_2,
        listener: ComponentListener?
    ) {
        val callback = BooleanResultCallback(listener, activity)

        adapter.OOOO0O0(NewsSlot::class, ReviewNewsBinder(activity, callback))

        adapter.o0O0oo00(AdConstants::class.java)

        val delegates = arrayOf(
            ListDelegate(callback),
            FeedDelegate(callback),
            GalleryAdapter(callback),
            ThumbAdapter(callback),
        )

        val linker = oO0ooooo(
            oo0oO0_2(OOO0OO_2(BinderStub)),
            delegates, null
        )
        for (i in delegates.indices) {
            val type = O00000_2(AdConstants::class.java, delegates[i], linker)
            (adapter as o0000oO0).oo00OooO.oo00OooO(type)
            type.o0000oO0.oO0ooooo_4 = adapter
        }
    }

    /**
     * 将 type=1 的复习项提到第一
     */
    @JvmStatic
    fun moveFirstTypeToFront(list: List<SessionInfo>): List<SessionInfo> {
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
        if (target != null && index > 0) {
            clone[index] = clone[0]
            clone[0] = target
        }
        return clone
    }
}
