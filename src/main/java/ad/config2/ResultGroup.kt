/*
 * Holds an optional task list and a label.
 */
package ad.config2

class ResultGroup {
    @FieldKey("q1")
    val items: List<DpTask>? = null

    @FieldKey("r1")
    private val label: String = ""

    /**
     * True only when items is non-null and holds at least one task.
     */
    fun hasItems(): Boolean {
        return items.isNullOrEmpty().not()
    }
}
