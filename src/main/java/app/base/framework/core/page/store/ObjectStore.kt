/*
 * Stores values by key for pages to hand between them, falling back to a parent store; the shared
 * instance stays null until some code assigns it.
 */
package app.base.framework.core.page.store

/** Objects handed between pages by key; a key not found here is looked up in the parent store. */
class ObjectStore(private val parent: ObjectStore?) {
    private val values = HashMap<String, Any?>()

    fun put(key: String, value: Any?): ObjectStore {
        values[key] = value
        return this
    }

    /**
     * containsKey decides, not a null check, so a key put with null returns null here without
     * asking the parent.
     */
    operator fun get(key: String): Any? = if (values.containsKey(key)) values[key] else parent?.get(key)

    fun remove(key: String): Any? = values.remove(key)

    companion object {
        @JvmStatic
        var instance: ObjectStore? = null
    }
}
