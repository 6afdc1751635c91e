/*
 * Keeps a map from badge type to BadgeItem and a lazily built LotteryItemGroup, reachable through
 * a shared lazy instance. The group is a decoded string, logged, then parsed with Gson; a parse
 * exception yields null.
 */
package app.mirorio.data.registry

import app.cleaner.MessageLogger
import app.lottery.ui.state.model.LotteryItemGroup
import app.strings.StringDecoder
import app.strings.cipher.StringCipher
import app.ui.pager.item.BadgeItem
import com.google.gson.Gson

class ScratchRegistry {

    val typeMap = lazy { mutableMapOf<Int, BadgeItem>() }

    val cache = lazy {
        StringCipher.decode(byteArrayOf(), 67).apply {
            MessageLogger.logEntry(
                StringDecoder.decode(byteArrayOf(), 83),
                StringCipher.decode(byteArrayOf(), 206) + this)
        }.run {
            try {
                Gson().fromJson(this, LotteryItemGroup::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    companion object {
        val instance by lazy {
            ScratchRegistry()
        }

        init {
            StringCipher.decode(byteArrayOf(), 218)
        }
    }

    fun register(item: BadgeItem) {
        // Items are keyed by getType(), so one with a repeated type replaces the earlier entry.
        typeMap.value[item.getType()] = item
    }


}
