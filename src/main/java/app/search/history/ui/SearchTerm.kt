/*
 * Holds one search term's text, which is empty by default.
 */
package app.search.history.ui

class SearchTerm() {

    @JvmField
    var text: String = ""

    constructor(text: String) : this() {
        this.text = text
    }
}
