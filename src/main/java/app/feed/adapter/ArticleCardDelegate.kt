/*
 * Binds a SessionInfo to a product-style card in a MultiType list: it inflates the card, fills its
 * three text fields, sizes the image view and loads the image through Glide. Clicks are throttled
 * and go through ClickAction, which receives this delegate, the holder and the bound item.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.guide.model.SessionInfo
import app.permission.setOnThrottledClickListener
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import net.rmkandroidrza.dwuctsalgebra.R

class ArticleCardDelegate(
    val listener: OnItemClickListener
) : ItemViewBinder<SessionInfo, ProductCardAltHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ProductCardAltHolder {
        val view = inflater.inflate(R.layout.ber, parent, false)
        return ProductCardAltHolder(view)
    }

    override fun onBindViewHolder(cardHolder: ProductCardAltHolder, sessionInfo: SessionInfo) {
        cardHolder.cardView.setOnThrottledClickListener(ClickAction(this, cardHolder, sessionInfo))
        cardHolder.title.text = sessionInfo.part6
        cardHolder.subtitle.text = sessionInfo.part7
        cardHolder.price.text = sessionInfo.part8
        cardHolder.badge.visibility = View.VISIBLE
        // Changes are set back through layoutParams because only the setter makes the view lay
        // itself out again.
        val layoutParams = cardHolder.image.layoutParams
        layoutParams.width = sessionInfo.firstInt
        layoutParams.height = sessionInfo.secondInt
        cardHolder.image.layoutParams = layoutParams
        // Falls back to the second address when the first one is empty
        val imageUrl = if (sessionInfo.part4.length > 0) sessionInfo.part4 else sessionInfo.part3
        // The image is decoded at the same firstInt by secondInt size that the view was given, for
        // example 300 by 200, and then center-cropped to fill it.
        Glide.with(cardHolder.image)
            .load(imageUrl)
            .override(sessionInfo.firstInt, sessionInfo.secondInt)
            .centerCrop()
            .listener(HideOnLoadRequestListener(cardHolder))
            .into(cardHolder.image)
    }

    fun interface OnItemClickListener {
        fun onItemClick(view: View, index: Int, imageUrl: String)
    }
}
