package com.tz.gg.zz.citypicker.views.pull2refresh

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.db.callback.Key
import lib.city.picker.module.core.widget.refresh.CityRecyclerAdapter

/** A list inside a pull-to-refresh layout. */
class RefreshRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @JvmField
    val refreshLayout = SwipeRefreshLayout(context)
    private val list = RecyclerView(context)
    private var adapter: CityRecyclerAdapter? = null
    var onItemClickListener: Key<*>? = null

    init {
        refreshLayout.addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(refreshLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun getRecyclerView(): RecyclerView = list

    fun setLayoutManager(manager: RecyclerView.LayoutManager) {
        list.layoutManager = manager
    }

    fun setAdapter(adapter: CityRecyclerAdapter) {
        this.adapter = adapter
        list.adapter = adapter
    }

    fun getAdapter(): CityRecyclerAdapter? = adapter
}
