/*
 * Loads the path handed over by StringChangeObserver into that observer's activity image view with
 * Glide, center-cropped.
 */
package app.background.sticker.ui

import com.bumptech.glide.Glide
import net.rmkandroidrza.dwuctsalgebra.R

/**
 * kotlin suspend 闭包：加载观察到的图片路径，并以当前图片作为占位图
 */
class ImageLoadSuspendLambda(
    private val observer: StringChangeObserver,
    private val imagePath: String
) {
    public suspend operator fun invoke() {
        val activity = observer.activity
        Glide.with(activity)
            .load(imagePath)
            .centerCrop()
            .placeholder(activity.binding.imageView.drawable)
            .error(R.drawable.o67)
            .into(activity.binding.imageView)
    }
}
