/*
 * Callable that returns the Int given at construction on every call.
 */
package ad.config2

import java.util.concurrent.Callable

class ConstantIntCallable<V>(@JvmField val value : Int) : Callable<Int> {
    override fun call(): Int {
        return value
    }
}
