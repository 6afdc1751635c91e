/*
 * Interface with no members; Holder.DEFAULT supplies an empty instance of it.
 */
package app.routing.impl

interface Config {
    companion object Holder {
        val DEFAULT: Config = object : Config {}
    }
}
