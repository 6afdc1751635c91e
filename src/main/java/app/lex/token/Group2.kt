/*
 * Holds a label, kind and nullable predicate list, also read through usageInput.
 */
package app.lex.token

data class Group2(val label: String, val kind: String, val items: List<NamedPredicate>?) {
    val usageInput: List<NamedPredicate>? get() = items
}
