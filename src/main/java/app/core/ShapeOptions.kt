// The shape options of the header widgets' drawables: the shape,
// solid colour and corner radius that a GradientDrawable is then built from.
package app.core

/**
 * Unset options describe a rectangle filled with colour 0, which is fully transparent, with square
 * corners.
 */
class ShapeOptions {
    /** GradientDrawable shape (RECTANGLE 0). */
    var shape = 0

    /** Solid fill colour. */
    var solidColor = 0

    /** Corner radius in pixels. */
    var cornerRadius = 0f
}
