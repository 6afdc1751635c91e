/*
 * Maps a SessionInfo row to the Kotlin class of the delegate or adapter that renders it, choosing
 * first by type and then by tag count.
 */
package app.ad.cpu

import app.feature.review.ui.FontScalePreviewAdapter
import app.feature.review.ui.FontScaleSimpleAdapter
import app.feature.review.ui.ReviewCardDelegate
import app.feature.review.ui.ReviewDelegate
import app.feature.review.ui.ReviewExtraDelegate
import app.ui.components.SessionInfo

/**
 * RecyclerView 多类型视图解析器
 *
 * 根据 SessionInfo 的 type 字段返回对应的 Delegate 类
 */
internal object ViewTypeResolver : Function2<Any?, Any?, Any?> {

    override fun invoke(position: Any?, item: Any?): Any? {
        // Any item that is not a SessionInfo throws ClassCastException here, and position is never
        // read.
        val type = (item as SessionInfo).type
        return when (type) {
            3 -> ReviewExtraDelegate::class.java
            4 -> FontScalePreviewAdapter::class.java
            else -> {
                // Null tags count as zero, so an item of type 1 with no tags resolves to
                // FontScaleSimpleAdapter.
                val tagCount = item.tags?.size ?: 0
                // Checks run top-down: five tags give ReviewDelegate and two tags give
                // ReviewCardDelegate.
                when {
                    tagCount >= 3 -> ReviewDelegate::class.java
                    tagCount > 0 -> ReviewCardDelegate::class.java
                    else -> FontScaleSimpleAdapter::class.java
                }
            }
        }.kotlin
    }
}
