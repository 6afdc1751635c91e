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
        cardHolder.title.text = sessionInfo.getPart6()
        cardHolder.subtitle.text = sessionInfo.getPart7()
        cardHolder.price.text = sessionInfo.getPart8()
        cardHolder.badge.visibility = View.VISIBLE
        val layoutParams = cardHolder.image.layoutParams
        layoutParams.width = sessionInfo.getFirstInt()
        layoutParams.height = sessionInfo.getSecondInt()
        cardHolder.image.layoutParams = layoutParams
        // Falls back to the second address when the first one is empty
        val imageUrl = if (sessionInfo.getPart4().length > 0) sessionInfo.getPart4() else sessionInfo.getPart3()
        Glide.with(cardHolder.image)
            .load(imageUrl)
            .override(sessionInfo.getFirstInt(), sessionInfo.getSecondInt())
            .centerCrop()
            .listener(HideOnLoadRequestListener(cardHolder))
            .into(cardHolder.image)
    }

    fun interface OnItemClickListener {
        fun onItemClick(view: View, index: Int, imageUrl: String)
    }
}
