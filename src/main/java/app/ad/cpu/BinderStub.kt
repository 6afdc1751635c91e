/*
 * Casts its two arguments to Number and AdConstants, then always throws, so invoke never returns a
 * value.
 */
package app.ad.cpu

import OOO0OO.oOoo0oo0.o0oo00o_2
import ad.config.model.AdConstants
import kotlin.jvm.internal.Intrinsics

/**
 * ClassLinker 占位实现
 */
internal object BinderStub : Function2<Any?, Any?, Any?> {
    override fun invoke(index: Any?, item: Any?): Any? {
        (index as Number).toInt()
        item as AdConstants
        Intrinsics.throwUninitializedPropertyAccessException(o0oo00o_2.ooOO00o0(byteArrayOf(), 168))
        throw NullPointerException()
    }
}
