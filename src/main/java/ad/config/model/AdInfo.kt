/*
 * Carries one ad's display data. The constructor fields take part in the data-class equals,
 * hashCode and copy. The mutable sortOrder, displayCount, childViews and clickListener are
 * declared in the body, so they are left out of all three.
 */
package ad.config.model

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.catalog.model.BiAction

public data class AdInfo(
    val adType: Int,
    val title: String,
    val description: String,
    val iconView: View,
    val index: Int,
    val tags: List<String>?,
    val landingUrl: String,
    val packageName: String,
    val icon: Bitmap?,
) {

    //排序次序
    public var sortOrder: Int = 0

    //显示次数
    public var displayCount: Int = 0

    //观测视图
    public var childViews: BiAction<ViewGroup, List<View>>? = null

    //点击监听器
    @JvmField
    public var clickListener: View.OnClickListener? = null
}
