/*
 * unit is the number of digits kept after the point; for example, TWO_DECIMAL shows 1.5 as 1.50.
 */
package com.mc.cpyr.lib_common.game.bank

/**
 * 金额保留的小数位数
 */
enum class Decimal(val unit: Int) {
    ZERO_DECIMAL(0),
    ONE_DECIMAL(1),
    TWO_DECIMAL(2),
    THREE_DECIMAL(3)
}
