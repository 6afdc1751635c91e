/*
 * Shows a title and a gold count in one colour taken from attributes. When gold is added, it
 * animates the count from the shared counter's current value upward, bound to a lifecycle owner
 * stored as a view tag here or on an ancestor, and then adds the amount to the counter.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.award.progress.ProgressCounter
import app.file.Logger
import app.ui.progress.GoldSubscriber
import com.mc.cpyr.lib_common.utils.anim.AnimType
import net.rmkandroidrza.dwuctsalgebra.R

class MySelfGoldView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {
    private val views =
        View.inflate(context, R.layout.ljz, this)
    var myselfTitle: AppCompatTextView = views.findViewById<AppCompatTextView>(R.id.zas)
    var myselfGold: AppCompatTextView = views.findViewById<AppCompatTextView>(R.id.uno)
    private val log get() = Logger.getInstance(MySelfGoldView::class.java.simpleName)
    var color: Int = 0

    init {
        val arr = context.obtainStyledAttributes(attributeSet, R.styleable.MyselfGold)
        // Read from the first MyselfGold attribute; the default 0 is a transparent colour.
        color = arr.getColor(
            0,
            0
        )
        arr.recycle()
        myselfTitle.setTextColor(
            color
        )
        myselfGold.setTextColor(
            color
        )
    }


    fun setGoldNum(todAdd: Float) {
        // look up the lifecycle owner on this view or its nearest ancestor
        var host: LifecycleOwner? = getTag(R.id.dck) as LifecycleOwner?
        var p = parent
        // Stops at the first tagged owner or when the parent is no longer a View, such as the
        // window root.
        while (host == null && p is View) {
            host = (p as View).getTag(
                R.id.dck
            ) as LifecycleOwner?
            p = p.parent
        }
        // With no owner found, no animation runs, but the counter below is still updated.
        host?.run {
            val subscriber = GoldSubscriber(this, this@MySelfGoldView, todAdd);
            val animation = AnimType.VALUE(
                this,
                subscriber
            )
            // Read before setProgress, so 50 plus 10 animates from 50 to 60 over 1000 ms.
            val current = ProgressCounter.getInstance().value()
            animation.start(
                myselfGold,
                1000,
                current,
                current + todAdd
            );
        }


        ProgressCounter.getInstance().setProgress(todAdd)
    }


}
