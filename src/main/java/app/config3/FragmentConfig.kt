/*
 * All fields start at zero or false. setLayout stores the margins in layout as left, top, right
 * and bottom at indices 0 to 3.
 */
package app.config3

/** How the host shows a flow page: its priority, margins, count and dismiss rules. */
class FragmentConfig {
    var priority = 0
    var maxCount = 0
    var visible = false
    var cancelable = false
    var enabled = false
    var showFullscreen = false
    val layout = IntArray(4)

    fun setLayout(left: Int, top: Int, right: Int, bottom: Int) {
        layout[0] = left
        layout[1] = top
        layout[2] = right
        layout[3] = bottom
    }
}
