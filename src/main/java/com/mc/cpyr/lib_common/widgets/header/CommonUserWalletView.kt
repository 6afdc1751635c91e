/*
 * Wallet badge view that inflates its layout and hides itself when account state says the wallet
 * is hidden. It paints its container with a rounded rectangle whose fill colour comes from an XML
 * string attribute. The corner radius needs display density from an Application, which is taken
 * from a shared holder or found by reflection and then cached in that holder. setUserGold animates
 * the shown balance over one second.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.bootstrap.AccountState
import app.common.lib.base.Styleable
import app.common.lib.base.databinding.CommonUserWalletViewBinding
import app.ui.header.WalletBalanceAnimator
import app.util.text.codec.decoder.StringDecoder
import net.rmkandroidrza.dwuctsalgebra.R
import app.core.ShapeOptions
import app.core.DrawableContext

class CommonUserWalletView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    val binding: CommonUserWalletViewBinding
    var colorString: String

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.common_user_wallet_view,
            this,
            true
        )
        // Checked only once, during init, so later account-state changes do not show or hide an
        // existing view.
        visibility = if (AccountState.isWalletHidden()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // 获取配置
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                Styleable.CommonUserWalletView
            )
        // Reads attribute index 0; when it is absent, a fallback from StringDecoder is used
        // instead.
        colorString = typedArray.getString(0) ?: StringDecoder.decode(byteArrayOf(), 70)

        val view: View = binding.walletContainer
        val options = ShapeOptions()
        // 矩形
        options.shape = GradientDrawable.RECTANGLE
        // Trimming lets " #FF0000 " parse as red. Empty or unparsable text gives 0, which is fully
        // transparent, so a bad attribute leaves the fill empty instead of failing inflation.
        options.solidColor = try {
            if (colorString.isNotEmpty()) {
                Color.parseColor(colorString.trim())
            } else {
                0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        // 优先使用已保存的 Application，否则通过反射获取
        var application: Application? = DrawableContext.application
        if (application == null) {
            Log.w("DrawableBuilder", "reflectContext called")
            // First tries ActivityThread.currentApplication, then
            // AppGlobals.getInitialApplication; if both throw, construction fails with
            // IllegalStateException.
            application = try {
                Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Application
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    throw IllegalStateException("reflect Context error,\u9ad8\u7248\u672c\u5e9f\u5f03\u53cd\u5c04\u540e\u5efa\u8bae\u81ea\u5df1\u8d4b\u503c")
                }
            }
            // Caching means later instances skip reflection and the warning log.
            DrawableContext.application = application
        }
        // 切圆角
        options.cornerRadius = 16.0f * application.resources.displayMetrics.density
        // 纯色填充
        GradientDrawable().run {
            setColor(options.solidColor)
            // The radius is 16 times density, for example 32px at density 2.0, so it is non-zero
            // for any positive density.
            if (options.cornerRadius != 0f) {
                cornerRadius = options.cornerRadius
            }
            shape = options.shape
            // A new drawable is built for each instance and replaces any background set in the
            // layout.
            view.background = this
        }
        typedArray.recycle()
    }

    /**
     * Starts from goldText parsed as a float, and non-numeric text starts from 0. Example: shown
     * "12.5" with gold 20f animates from 12.5 to 20 over 1000 ms. Each frame's value goes to a
     * WalletBalanceAnimator that is given this view.
     */
    fun setUserGold(gold: Float) {
        binding.goldText.run {
            ValueAnimator.ofFloat(
                text.toString().toFloatOrNull() ?: 0f,
                gold
            ).apply {
                duration = 1000
                addUpdateListener(WalletBalanceAnimator(this@CommonUserWalletView))
            }.start()
        }
    }
}
