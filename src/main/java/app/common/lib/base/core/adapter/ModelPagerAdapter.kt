/*
 * Replaces the whole item list at once and redraws every page.
 */
package app.common.lib.base.core.adapter

import android.annotation.SuppressLint
import com.drakeet.multitype.MultiTypeAdapter

/** The pages of the model pictures: each item shown by the delegate registered for its type. */
class ModelPagerAdapter : MultiTypeAdapter() {

    @SuppressLint("NotifyDataSetChanged")
    @JvmName("setModels")
    fun setItems(models: List<Any?>) {
        // Null models are dropped, so positions follow the non-null items only.
        items = models.filterNotNull()
        notifyDataSetChanged()
    }
}
