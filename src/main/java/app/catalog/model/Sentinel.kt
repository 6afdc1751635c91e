/*
 * Defines a class compared by identity, since equals is not overridden.
 */
package app.catalog.model

class Sentinel {

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
