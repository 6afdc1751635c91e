/*
 * Declares a mutable active flag and a read-only count for implementers.
 */
package app.welteren.startup

interface Activatable {

    var isActive: Boolean
    val count: Int

}
