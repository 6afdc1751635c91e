/*
 * Property delegate that calls valueProvider on the first read and, if it gives null, calls
 * defaultValueProvider instead. The result is stored in value, so later reads call neither
 * provider.
 */
package app.lazy

import java.util.concurrent.Callable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

open class LazyValue<T : Any>(
    private val defaultValueProvider: Callable<T>,
    private val valueProvider: Callable<T?>,
) : ReadOnlyProperty<Any?, T> {

    private var value: T? = null
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // 先获取，获取不到使用默认
        return (value ?: value ?: valueProvider.call().also {
            value = it
        }) ?: (value ?: defaultValueProvider.call().also { value = it })!!
    }
}
