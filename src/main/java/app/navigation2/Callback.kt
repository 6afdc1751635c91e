/*
 * Single-method interface whose onComplete takes no arguments and returns nothing.
 */
package app.navigation2

interface Callback {
    fun onComplete()
}
