/*
 * Mutable width, height and scale, exposed as plain Java fields, all starting at zero.
 */
package app.core

class Metrics {
    @JvmField
    var width = 0

    @JvmField
    var height = 0

    @JvmField
    var scale = 0f
}
