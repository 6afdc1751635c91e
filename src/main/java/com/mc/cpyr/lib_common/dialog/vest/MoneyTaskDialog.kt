/*
 * Shows a routed dialog with a money amount, how far it is from a target amount, an action button
 * and a close control. onActivityCreated reads money and maxMoney from the arguments. It then
 * builds the styled texts, labels the button by login state, attaches the click listeners, starts
 * the button zoom and passes both amounts to the progress layout. onStop cancels that layout's
 * animator. Each step reads the same binding, which createBinding inflates and each use casts to
 * MoneyTaskBinding.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.android.Components
import app.core.common.base.util.screen.ScreenInfo
import app.util.startZoom
import app.common.core.ui.databinding.MoneyTaskBinding
import app.common.core.ui.dialog.AdItem
import app.mirorio.redpacket.MoneyTaskClickListener
import app.mirorio.redpacket.MoneyTaskCloseListener
import app.bootstrap.AppSdk
import app.bootstrap.EventBroadcaster
import app.support.codec.strings.decode.TextDecoder
import app.support.text.builder.BuilderStringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import java.util.Locale
import kit.android.view.dimension.dp2px
import lib.codec.StringDecoder

@Route(path = "/libcommon/cornucopia/fm/video/dialog")
class MoneyTaskDialog : AdItem() {
    companion object {
        const val INITIAL_VALUE = 0

        init {
            TextDecoder.decode(byteArrayOf(), 27)
            TextDecoder.decode(byteArrayOf(), 107)
            StringDecoder.decode(byteArrayOf(), 197)
        }
    }


    /**
     * Both amounts stay 0 unless onActivityCreated finds arguments, so the texts and progress show
     * zero without them.
     */
    var money: Float = 0f
    var maxMoney: Float = 0f

    override fun onStop() {
        super.onStop()
        // Cancelling and then clearing the animator stops any running progress animation once the
        // dialog stops; the safe call covers a layout that never started one.
        with((binding as MoneyTaskBinding).progressLayout) {
            animator?.cancel()
            animator = null
        }
    }

    override fun getDialogHeight(): Int {
        // The height is the screen height minus 74 dp in pixels; for example, a 2000 px screen at
        // density 3 gives 2000 - 222 = 1778.
        return ScreenInfo.getScreenHeight() - Components.baseAppComponent.appContext().dp2px(74)
    }

    override fun getBackgroundDrawable(): Drawable {
        // A ColorDrawable of colour 0 is fully transparent, so the window behind the layout shows
        // no colour.
        return ColorDrawable(INITIAL_VALUE)
    }

    override fun onPrepare() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without arguments, money and maxMoney keep their earlier values.
        arguments?.let {
            money = it.getFloat(StringDecoder.decode(byteArrayOf(), 127))
            maxMoney = it.getFloat(TextDecoder.decode(byteArrayOf(), 206))
        }
        EventBroadcaster.dispatchScreen(TextDecoder.decode(byteArrayOf(), 66))

        val strShowMoney = String.format(Locale.getDefault(), TextDecoder.decode(byteArrayOf(), 246), money)

        // Enlarge and color the amount inside the money text
        val moneyContent = strShowMoney + ""
        val moneyColor = Color.parseColor(TextDecoder.decode(byteArrayOf(), 117))
        val moneySpan = SpannableString(moneyContent)
        // A parsed colour of 0 skips both the size span and the colour span, leaving plain text.
        if (moneyColor != 0) {
            // moneyContent is identical to strShowMoney, so start is 0 and the spans cover the
            // whole text. The true flag makes 63 a dp size.
            val start = moneyContent.indexOf(strShowMoney)
            if (start >= 0) {
                moneySpan.setSpan(AbsoluteSizeSpan(63, true), start, start + strShowMoney.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                BuilderStringDecoder.setColorSpan(moneyColor, moneySpan, start, start + strShowMoney.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        (binding as MoneyTaskBinding).moneyText.text = moneySpan

        // The remaining amount is clamped at zero: maxMoney 10 and money 3.5 give 6.5, while money
        // 12 gives 0.
        val str = String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 255), if (maxMoney >= money) {
            maxMoney - money
        } else {
            0f
        })
        // toInt truncates, so a target of 9.9 shows as "9".
        val strCash = maxMoney.toInt().toString()
        val contentBuilder = StringBuilder()
        BuilderStringDecoder.appendDecoded(byteArrayOf(), 137, contentBuilder, str)
        val content = contentBuilder.append(StringDecoder.decode(byteArrayOf(), 196)).append(strCash).append('\u5143').toString()

        // Color the remaining amount and the target amount; stops at the first part not found
        val tipColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 199))
        val tipSpan = SpannableString(content)
        if (tipColor != 0) {
            for (part in arrayOf(str, strCash)) {
                // indexOf takes the first match, so if strCash also occurs earlier in content,
                // that earlier occurrence gets the colour.
                val start = content.indexOf(part)
                if (start < 0) {
                    break
                }
                BuilderStringDecoder.setColorSpan(tipColor, tipSpan, start, start + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        (binding as MoneyTaskBinding).tipText.text = tipSpan

        (binding as MoneyTaskBinding).actionButton.apply {
            val label = TextDecoder.decode(byteArrayOf(), 9)
            // Logged-out users get the label passed through appendDecodedToString; logged-in users
            // see the label unchanged.
            text = if (!AppSdk.AccountState.isLoggedIn()) {
                BuilderStringDecoder.appendDecodedToString(byteArrayOf(), 226, StringBuilder(), label)
            } else {
                label
            }
            setOnClickListener ( MoneyTaskClickListener(this@MoneyTaskDialog) )
        }

        (binding as MoneyTaskBinding).closeView.setOnClickListener(MoneyTaskCloseListener(this))

        (binding as MoneyTaskBinding).actionButton.startZoom(this.viewLifecycleOwner)
        (binding as MoneyTaskBinding).progressLayout.setMMoney(money)
        (binding as MoneyTaskBinding).progressLayout.setMMax(maxMoney.toInt())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The view is inflated without being attached to the container. Every later use reads it back
     * through the binding property.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return MoneyTaskBinding.inflate(inflater, container, false)
    }
}
