/*
 * Custom header bar that inflates its layout as a child of itself and reads a background drawable
 * and a display type from XML attributes. It then uses that type to show or hide the wallet and
 * close views. Clicks on those two views go to helper listener objects that are given this
 * toolbar. Balances pushed in by callers are passed straight to the embedded wallet view.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.common.lib.base.Styleable
import app.common.lib.base.databinding.CommonHeaderToolbarBinding
import app.ui.header.ToolbarBackClickListener
import app.ui.header.ToolbarCloseClickListener
import net.rmkandroidrza.dwuctsalgebra.R

class CommonHeaderToolbar(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    /**
     * Stays null until setToolbarListener or a direct assignment sets it; nothing in this class
     * reads it.
     */
    var listener: ToolbarListener? = null

    lateinit var binding: CommonHeaderToolbarBinding

    interface ToolbarListener {
        fun onBackClick()
        fun onWalletClick()
    }

    /** 页面里的另一种写法，同为标题栏监听器 */
    interface OnToolbarListener : ToolbarListener

    // 0 隐藏钱包，2 隐藏关闭按钮
    var type = 0
    val backgroundDrawable: Drawable

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.common_header_toolbar,
            this,
            true
        )

        val typedArray =
            context.obtainStyledAttributes(attrs, Styleable.CommonHeaderToolbar)
        // Reads attribute index 0; when it is unset, a white ColorDrawable is used, so the
        // container always gets a background.
        backgroundDrawable = typedArray.getDrawable(0) ?: ColorDrawable(Color.WHITE)
        type = typedArray.getInt(1, 0)

        // Example: type 1 shows both views, type 2 shows the wallet but hides close, and the
        // default 0 hides the wallet and keeps close.
        binding.walletView.visibility = if (type == 0) View.GONE else View.VISIBLE
        binding.closeButton.visibility = if (type == 2) View.GONE else View.VISIBLE
        binding.toolbarContainer.background = backgroundDrawable
        // Recycled only after both attributes have been read, because a TypedArray must not be
        // read once recycled.
        typedArray.recycle()
        binding.closeButton.setOnClickListener(ToolbarCloseClickListener(this))
        binding.walletView.setOnClickListener(ToolbarBackClickListener(this))
    }

    fun setToolbarListener(toolbarListener: ToolbarListener) {
        listener = toolbarListener
    }

    fun getWalletView(): CommonUserWalletView {
        return binding.walletView
    }

    /**
     * The wallet view animates from its currently shown number to this balance.
     */
    fun setWalletBalance(balance: Float) {
        binding.walletView.setUserGold(balance)
    }
}
