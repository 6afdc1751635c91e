// The shape options of the header widgets' drawables (the name the widgets import): the shape,
// solid colour and corner radius that a GradientDrawable is then built from.
package app.core

class o0000oO0 {
    /** GradientDrawable shape (0 rectangle). */
    var o0000oO0 = 0

    /** Solid fill colour. */
    var oo00OooO = 0

    /** Corner radius in pixels. */
    var oO0ooooo = 0f
}
