/*
 * Builds a banner from ad data as a template method: subclasses inflate the layout and expose
 * optional slot views, and this class fills them with the icon, texts and image. Each filled slot
 * except the action view is collected into a list. The list and the parent go to the ad's
 * childViews consumer, either right away or from a one-shot attach listener.
 */
package app.ui.banner.view

import ad.config.model.AdInfo
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import image.loader.defaults.ImageLoader

abstract class BannerRenderer : BannerCreator {

    override fun createView(
        context: Context,
        parent: ViewGroup,
        adInfo: AdInfo
    ): View {

        val root = inflateLayout(context, parent, adInfo)

        val registerHosts = mutableListOf<View>()

        getContainer()?.let { container ->
            registerHosts.add(container)

            // A view can have only one parent, so the icon is detached from its old parent first,
            // which also drops that parent's other children.
            container.removeAllViews()

            (adInfo.iconView.parent as? ViewGroup)?.removeAllViews()

            container.addView(adInfo.iconView)
        }
        getTitleView()?.let {
            registerHosts.add(it)
            it.text = adInfo.title
        }
        getDescriptionView()?.let {
            registerHosts.add(it)
            it.text = adInfo.description
        }
        getSubtitleView()?.let {
            registerHosts.add(it)
            // The subtitle slot shows the landing URL.
            it.text = adInfo.landingUrl
        }
        getIconView()?.let {
            registerHosts.add(it)
            ImageLoader.getInstance()
                .loadImageChecked(it, adInfo.packageName)
        }
        getImageView()?.let {
            registerHosts.add(it)
            val bmp = adInfo.icon
            // A null or recycled bitmap leaves the view's visibility unchanged.
            if (bmp != null && !bmp.isRecycled) {
                it.visibility = View.VISIBLE
                it.setImageBitmap(bmp)
            }
        }
        // The click listener is set here, but this view is never added to the registered list.
        getActionView()?.also {
            it.setOnClickListener(AdClickListener(adInfo))
        }

        // Child views are attached only once the parent is in a window.
        if (parent.isAttachedToWindow) {
            adInfo.childViews?.accept(parent, registerHosts)
        } else {
            parent.addOnAttachStateChangeListener(
                BannerAttachListener(parent, adInfo, parent, registerHosts)
            )
        }

        return root
    }

    abstract fun inflateLayout(
        context: Context,
        parent: ViewGroup,
        adInfo: AdInfo
    ): View

    abstract fun getContainer(): ViewGroup?
    open fun getImageView(): ImageView? = null

    open fun getTitleView(): TextView? = null
    open fun getDescriptionView(): TextView? = null
    open fun getSubtitleView(): TextView? = null
    open fun getActionView(): View? = null
    open fun getIconView(): ImageView? = null

    /**
     * Removes itself on its first attach so the consumer runs once; here attachedView and parent
     * are the same view.
     */
    private class BannerAttachListener(
        private val attachedView: View,
        private val adInfo: AdInfo,
        private val parent: ViewGroup,
        private val registerHosts: List<View>,
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            attachedView.removeOnAttachStateChangeListener(this)
            adInfo.childViews?.accept(parent, registerHosts)
        }

        override fun onViewDetachedFromWindow(view: View) {

        }
    }

}
