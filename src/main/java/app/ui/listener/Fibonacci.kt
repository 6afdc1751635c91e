/*
 * Gives Fibonacci numbers by iteration; getFibo(5) steps through 1, 2, 3, 5 and returns 5, and n
 * below 2 returns n itself.
 */
package app.ui.listener

import base.text.StringDecoder

object Fibonacci {
    init {
        StringDecoder.decode(byteArrayOf(), 233)
    }

    // 迭代计算斐波那契数：fib(0) = 0，fib(1) = 1
    inline fun getFibo(n: Int): Int {
        if (n < 2) return n
        var prev = 0
        var cur = 1
        var next = 0
        for (i in 2..n) {
            next = prev + cur
            prev = cur
            cur = next
        }
        return next
    }
}
