/*
 * With a null value and the name "id", the message ends in ": id"; with any non-null value the
 * method simply returns.
 */
package support.check

/** Parameter checks. */
object Checks {
    /** Throws when a parameter declared non-null is null. */
    @JvmStatic
    fun check(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }
}
