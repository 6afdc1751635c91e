/*
 * Overlay layout that inflates its guide binding into itself and removes itself when touched. The
 * host sets viewGroup, and any touch removes the overlay from it. The highlight and target fields
 * are lateinit and throw if read before they are assigned.
 */
package app.guide.overlay

import androidx.databinding.DataBindingUtil
import support.text.StringDecoder
import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.guide.binding.GuideBinding
import net.rmkandroidrza.dwuctsalgebra.R

class GuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : RelativeLayout(context, null, defStyleAttrs) {

    lateinit var binding: GuideBinding

    init {
        Log.d(StringDecoder.decode(byteArrayOf(), 225), StringDecoder.decode(byteArrayOf(), 166))
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.brq, this, true) as GuideBinding
    }

    lateinit var highLightRect: Rect
    lateinit var tranTargetPointF: PointF
    var canTouchOtherView = false

    var activity: Activity? = null

    var viewGroup: ViewGroup? = null

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Every touch is consumed by returning true, so views beneath never receive it, even when
        // viewGroup is null and nothing is removed.
        viewGroup?.removeView(this)
        return true
    }
}
