/*
 * Holds two lazily built pickers that AwardViewModel reads: decoded text lines and award
 * categories. Each is built on the first read of its value, and only once under Kotlin's default
 * synchronized lazy.
 */
package app.award.config

import OOO0OO.oOoo0oo0.o0oo00o_2
import app.bootstrap.WeightedPicker
import com.mc.cpyr.lib_common.dialog.GameAwardType

class AwardConfig {
    /**
     * The five numbers passed with the entries total 130 (10+10+20+20+70).
     */
    val textAwards: Lazy<WeightedPicker<String>> = lazy {
        WeightedPicker<String>().apply {
            addItem(WeightedPicker.Item(o0oo00o_2.ooOO00o0(byteArrayOf(), 173)), 10)
            addItem(WeightedPicker.Item(o0oo00o_2.ooOO00o0(byteArrayOf(), 211)), 10)
            addItem(WeightedPicker.Item(app.util.codec.decryptBase64(byteArrayOf(), 32)), 20)
            addItem(WeightedPicker.Item(o0oo00o_2.ooOO00o0(byteArrayOf(), 209)), 20)
            addItem(WeightedPicker.Item(app.util.codec.decryptBase64(byteArrayOf(), 148)), 70)
        }
    }

    /**
     * Here the numbers total 100: 20, 40 and 40.
     */
    val typeAwards: Lazy<WeightedPicker<GameAwardType>> = lazy {
        WeightedPicker<GameAwardType>().apply {
            addItem(WeightedPicker.Item(GameAwardType.REDPACKET), 20)
            addItem(WeightedPicker.Item(GameAwardType.GIFTBAG), 40)
            addItem(WeightedPicker.Item(GameAwardType.GOLD), 40)
        }
    }
}
