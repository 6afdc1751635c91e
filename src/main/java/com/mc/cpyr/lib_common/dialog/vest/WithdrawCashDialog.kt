/*
 * Shows a full-height, transparent cash-withdrawal dialog built from two float arguments: the
 * balance and the maximum amount. Everything is set up in onActivityCreated, after the base class
 * has called createBinding. Each cast to WithdrawCashBinding relies on createBinding returning
 * that type. The maximum amount is shown enlarged and coloured inside a decoded sentence, the
 * transfer tip ends with the app's label, and the button text depends on whether the balance has
 * reached the maximum. Button and close clicks go to listeners that receive this dialog.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.storage.scan.EventLog as EventTracker
import app.dialog.animation.AnimUtils
import app.common.ui.core.databinding.WithdrawCashBinding
import app.common.ui.core.dialog.BaseDialog
import app.mirorio.redpacket.WithdrawCancelListener
import app.mirorio.redpacket.WithdrawSubmitListener
import app.android.Components
import app.ui.display.ScreenSize
import app.text.builder.core.base.StringHelper
import app.text.codec.core.base.TextDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import guard.strings.StringDecoder
import helper.ui.screen.dimen.DimensionUtils

@Route(path = "/cornucopia/fmt/withdraw")
class WithdrawCashDialog : BaseDialog() {
    /**
     * Screen height minus 74 dp; on a 2000 px screen at density 3 this is 2000 - 222 = 1778 px.
     */
    override val height: Int
        get() = ScreenSize.screenHeight() - DimensionUtils.dpToPx(
            Components.baseAppComponent.context(),
            74
        )
    override val backgroundDrawable: Drawable?
        get() = ColorDrawable(Color.TRANSPARENT)

    /**
     * Stays 0 unless arguments supply it; it feeds the button-text choice and the progress view.
     */
    @JvmField
    var balance = ZERO.toFloat()

    /**
     * Truncated to Int wherever it is shown, so 9.9 displays and caps progress as 9.
     */
    @JvmField
    var maxAmount = ZERO.toFloat()

    override fun createBinding(parent: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        val binding = WithdrawCashBinding.inflate(
            parent, container, false
        )
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventTracker.instance.logScreen(StringDecoder.decode(byteArrayOf(), 113))
        val args = arguments
        if (args != null) {
            // getFloat yields 0 for a missing key, so absent arguments leave both values at 0.
            balance = args.getFloat(StringDecoder.decode(byteArrayOf(), 212))
            maxAmount = args.getFloat(TextDecoder.decode(byteArrayOf(), 37))
        }
        val targetString2 = maxAmount.toInt().toString()
        val builder = StringBuilder()
        StringHelper.appendDecoded(byteArrayOf(), 63, builder, targetString2)
        val str1 = StringHelper.appendAndBuild(byteArrayOf(), 3, builder)
        val colorStr1 = StringDecoder.decode(byteArrayOf(), 97)
        val textSize2 = 63
        val color = Color.parseColor(colorStr1)
        // Enlarge and colour the amount inside the text
        val amountText = SpannableString(str1)
        // parseColor throws on an unparseable string instead of returning 0, so this check only
        // skips styling for a fully transparent black colour.
        if (color != 0) {
            // Only the first occurrence of the number is styled.
            val start = str1.indexOf(targetString2)
            if (start >= 0) {
                val end = start + targetString2.length
                // The size is 63 dip because the second argument is true; flag 33 is
                // SPAN_EXCLUSIVE_INCLUSIVE.
                amountText.setSpan(AbsoluteSizeSpan(textSize2, true), start, end, 33)
                StringHelper.setColorSpan(color, amountText, start, targetString2.length + start, 33)
            }
        }
        (binding as WithdrawCashBinding).tvWithdrawAmount.setText(amountText)

        val prefixBuilder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 9))
        var appName = ""
        try {
            val packageManager =
                Components.baseAppComponent.context().packageManager
            val packageInfo =
                packageManager.getPackageInfo(
                    Components.baseAppComponent.context().packageName,
                    0
                )
            // If the label resource is missing, getString throws; the catch leaves appName empty
            // and the tip is built without a name.
            val labelRes = packageInfo.applicationInfo.labelRes
            appName = Components.baseAppComponent.context().resources.getString(
                labelRes
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        (binding as WithdrawCashBinding).tvTransferTip.text =
            StringHelper.finishAndBuild(byteArrayOf(), 151, prefixBuilder.append(appName))
        // An equal balance and maximum takes the first branch; with both at 0 it is always chosen.
        if (balance >= maxAmount) {
            (binding as WithdrawCashBinding).btnWithdraw.text = TextDecoder.decode(byteArrayOf(), 176)
        } else {
            (binding as WithdrawCashBinding).btnWithdraw.text = StringDecoder.decode(byteArrayOf(), 101)
        }
        AnimUtils.startZoom((binding as WithdrawCashBinding).btnWithdraw, this)
        (binding as WithdrawCashBinding).btnWithdraw.setOnClickListener(
            WithdrawSubmitListener(this)
        )
        (binding as WithdrawCashBinding).ivClose.setOnClickListener(
            WithdrawCancelListener(this)
        )
        (binding as WithdrawCashBinding).withdrawProgress.setMMoney(balance)
        (binding as WithdrawCashBinding).withdrawProgress.setMMax(maxAmount.toInt())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDialogHidden() {}

    companion object {
        const val ZERO = 0

        init {
            // Decoded when the class is loaded; the results are not kept
            TextDecoder.decode(byteArrayOf(), 102)
            StringDecoder.decode(byteArrayOf(), 30)
            StringDecoder.decode(byteArrayOf(), 5)
        }
    }
}
