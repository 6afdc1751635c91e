package app.ad.cpu

import OOO0OO.oOoo0oo0.o0oo00o_2
import ad.config.model.AdConstants
import oOOO0ooo.O00000.o0000oO0.oo000_2

/**
 * ClassLinker 占位实现
 */
internal object BinderStub : Function2<Any?, Any?, Any?> {
    override fun invoke(index: Any?, item: Any?): Any? {
        (index as Number).toInt()
        item as AdConstants
        oo000_2.o0oo00o(o0oo00o_2.ooOO00o0(byteArrayOf(), 168))
        throw NullPointerException()
    }
}
