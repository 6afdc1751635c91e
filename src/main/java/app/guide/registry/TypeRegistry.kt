/*
 * Keeps one process-wide map from each TypedValue2's type code to the last value registered under
 * it.
 */
package app.guide.registry

import app.session.model.TypedValue2

class TypeRegistry private constructor() {
    companion object {
        val instance: TypeRegistry by lazy { TypeRegistry() }
    }

    val typeMap: MutableMap<Int, TypedValue2> by lazy {
        mutableMapOf()
    }

    fun register(typedValue: TypedValue2) {
        typeMap[typedValue.type] = typedValue
    }
}
