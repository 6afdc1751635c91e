/*
 * Holds five independent mutable text labels with default values.
 */
package app.catalog.model

class Labels {
    var labelOne: String = ""
    var labelTwo: String = ""

    var labelThree: String = ""
    var labelFour: String = ""

    var labelFive: String = ""
}
