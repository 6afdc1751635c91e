/*
 * Loads the activity's nameExtra value into its image view with Glide. Unlike
 * ImageLoadSuspendLambda, it sets no crop, placeholder or error image.
 */
package app.background.sticker.ui

import app.background.edit.BackgroundEditActivity
import com.bumptech.glide.Glide

/**
 * kotlin suspend 闭包：将编辑页保存的图片地址加载到图片控件
 */
class PreviewLoadLambda(
    private val activity: BackgroundEditActivity
) {
    public suspend operator fun invoke() {
        val url = activity.nameExtra
        Glide.with(activity)
            .load(url)
            .into(activity.binding.imageView)
    }
}
