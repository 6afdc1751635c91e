/*
 * Exposes the generated arrays as fields; read attributes with the same array so that the indexes
 * in the note stay valid.
 */
package app.common.lib.base

import net.rmkandroidrza.dwuctsalgebra.R

/**
 * 头部控件的属性
 * CommonHeaderToolbar：0 背景，1 类型；CommonUserWalletView：0 背景颜色
 */
object Styleable {
    @JvmField
    val CommonHeaderToolbar: IntArray = R.styleable.CommonHeaderToolbar

    @JvmField
    val CommonUserWalletView: IntArray = R.styleable.CommonUserWalletView
}
