/*
 * Shows an icon, a title and either a count or a dot, all inflated from a data-bound layout each
 * time the view attaches to a window. The setters first store values in fields and only touch the
 * binding once it exists. Values set before attaching are applied in onAttachedToWindow. The count
 * and the dot never show together, because each setter hides the other indicator.
 */
package app.ui.badge

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import net.rmkandroidrza.dwuctsalgebra.R
import app.ui.pager.item.BadgeConstants
import app.ui.databinding.BadgeBinding

class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, null, defStyleAttr), BadgeTarget {
    private lateinit var mBinding: BadgeBinding
    var mBadgeShow: Boolean = false
    var mResId: Int = 0
    var mBadgeNumber: Int = 0
    var mName: CharSequence = ""
    override
    /**
     * Always hides the dot and shows the count only when positive, e.g. 3 shows "3", while 0 or a
     * negative number hides both indicators.
     */
    fun setBadge(number: Int) {
        mBadgeNumber = number
        if (!::mBinding.isInitialized) return
        mBinding.apply {
            dot.visibility = View.GONE
            if (number > 0) {
                countText.visibility = View.VISIBLE
                countText.text = number.toString()
            } else {
                countText.visibility = View.GONE
            }
        }
    }

    /**
     * Always hides the count, so calling this after setBadge(5) replaces the number with a dot or
     * with nothing.
     */
    override fun setBadge(show: Boolean) {
        mBadgeShow = show
        if (!::mBinding.isInitialized) return
        mBinding.apply {
            countText.visibility = View.GONE
            if (show) {
                dot.visibility = View.VISIBLE
            } else {
                dot.visibility = View.GONE
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removes the earlier layout so a re-attach does not stack a second copy inside this
        // frame.
        if (::mBinding.isInitialized) removeView(mBinding.root)
        DataBindingUtil.inflate<BadgeBinding>(
            LayoutInflater.from(context),
            R.layout.b84, this, true
        ).apply {
            mBinding = this
        }.apply {
            // A negative size or zero color leaves the layout's own title styling in place.
            if (BadgeConstants.textSize >= 0) {
                title.textSize = BadgeConstants.textSize
            }
            if (BadgeConstants.color != 0) {
                title.setTextColor(ContextCompat.getColorStateList(context, BadgeConstants.color))
            }
            title.typeface = Typeface.DEFAULT

            icon.setImageResource(mResId)
            title.text = mName
            // Copies this view's selection state onto the newly inflated root.
            root.isSelected = this@BadgeView.isSelected
            // A positive count takes priority over the dot flag, e.g. count 2 with show true
            // displays "2".
            if (mBadgeNumber > 0) setBadge(mBadgeNumber) else setBadge(mBadgeShow)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mBinding.unbind()
    }

    fun setImageResource(resource: Int) {
        mResId = resource
        if (!::mBinding.isInitialized) return
        mBinding.apply {
            icon.setImageResource(mResId)
        }
    }

    fun setText(text: CharSequence) {
        mName = text
        if (!::mBinding.isInitialized) return
        mBinding.apply {
            title.text = mName
        }
    }
}
