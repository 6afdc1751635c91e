/*
 * Implements ImageLoadCallback with Glide. Both entry points go through load, which creates a
 * request for the view's context. A lambda then applies size, placeholder and error images via
 * applyOptions plus a scaling mode. Finally animation is disabled and the load starts into the
 * view. loadImage crops to fill the view, while loadFallback fits the image inside it.
 */
package app.image.loader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import image.loader.defaults.ImageLoadCallback

/**
 * @desc 对[image.loader.defaults.ImageLoadCallback]接口的实现,真正执行图片加载的类
 */
class GlideImageLoader:ImageLoadCallback{

    /**
     * Always returns true, because it only starts the request and reports success whether or not
     * Glide later fails.
     */
    override fun loadImage(
        imageView: ImageView,
        url: Any,
        resDefaultImg: Int,
        resErrorImg: Int,
        width: Int,
        height: Int
    ): Boolean {
        load(imageView,url){builder,_->
            applyOptions(builder,width,height,resDefaultImg,resErrorImg)
            builder.centerCrop()
        }
        return true
    }

    override fun loadFallback(
        imageView: ImageView,
        resDrawable: Any,
        resDefaultImg: Int,
        resErrorImg: Int,
        width: Int,
        height: Int
    ): Boolean {
        load(imageView,resDrawable){builder,_->
            applyOptions(builder,width,height,resDefaultImg,resErrorImg)
            builder.centerInside()
        }
        return true
    }
    /**
     * 加载图片,图片大小和默认图片在[applyOptions]中设置
     */
    fun load(imageView: ImageView, urlOrDrawable: Any?, block: (RequestBuilder<Drawable>, RequestBuilder<Drawable>) -> Unit) {
        val builder: RequestBuilder<Drawable> = Glide.with(imageView.context).load(urlOrDrawable)
        // The same builder is passed for both lambda parameters, so the lambda changes the one
        // request whichever it uses.
        block.invoke(builder, builder)
        builder.dontAnimate()
        // into starts the request, so every option must be set before this call.
        builder.into(imageView)
    }

    companion object {
        /**
         * 设置图片大小,加载中默认图片,错误默认图片
         */
        private fun applyOptions(builder: RequestBuilder<Drawable>, width: Int, height: Int, resDefaultImg: Int, resErrorImg: Int) {
            // Both sizes must be positive; for example 200x0 skips override and Glide sizes to the
            // view.
            if (width > 0 && height > 0) {
                builder.override(width, height)
            }
            // Zero means no resource was given, so R.mipmap.cmz is used instead.
            if (resDefaultImg != 0) {
                builder.placeholder(resDefaultImg)
            } else {
                builder.placeholder(R.mipmap.cmz)
            }
            if (resErrorImg != 0) {
                builder.error(resErrorImg)
            } else {
                builder.error(R.mipmap.cmz)
            }
        }
    }
}
