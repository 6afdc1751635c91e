/*
 * Base for holders of one mutable nullable value that starts as null.
 */
package app.value

abstract class ValueHolder<T : Any?> {

    var value: T? = null
}
