/*
 * Image view that shows this app's own launcher icon unless a configuration parameter turns it
 * off. The check runs once, at construction. A non-empty parameter that differs from a decoded
 * reference value hides the view. Otherwise the view stays visible and the icon is fetched from
 * the package manager.
 */
package com.tz.scenes.impl.ui.popup.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.google.android.material.imageview.ShapeableImageView
import app.config.bean.ConfigStore
import app.util.codec.text.cipher.StringCodec

class IconImageView(context: Context, attrs: AttributeSet?) : ShapeableImageView(context, attrs, 0) {

    init {
        val configParam: String = ConfigStore.getParam(StringCodec.decryptBase64(byteArrayOf(), 75))
        if (configParam.isNotEmpty() && configParam != StringCodec.decryptBase64(byteArrayOf(), 40)) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            getAppIcon()?.let {
                this.setImageDrawable(it)
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getAppIcon(): Drawable? {
        // Looks up this app's own ApplicationInfo. Any failure is printed and yields null, which
        // leaves the image unset while the view stays visible.
        return try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            applicationInfo.loadIcon(packageManager)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
