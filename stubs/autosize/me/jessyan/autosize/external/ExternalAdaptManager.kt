// Stand-in for AutoSize's external adapt manager (me.jessyan.autosize.external.ExternalAdaptManager):
// the activity classes whose density is left as the system sets it.
package me.jessyan.autosize.external

class ExternalAdaptManager {
    private val cancelled = HashSet<Class<*>>()

    fun addCancelAdaptOfActivity(type: Class<*>): ExternalAdaptManager {
        cancelled.add(type)
        return this
    }

    fun isCancelAdapt(type: Class<*>): Boolean = cancelled.contains(type)
}
