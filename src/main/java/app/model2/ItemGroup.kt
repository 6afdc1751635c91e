/*
 * Pairs a section title with its ordered list of Options entries.
 */
package app.model2

data class ItemGroup(val title: String, val items: List<Options>)
