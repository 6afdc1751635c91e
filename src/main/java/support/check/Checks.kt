package support.check

/** Argument checks. */
object Checks {
    /** Throws when the value differs from the expected one. */
    @JvmStatic
    fun check(value: String?, expected: String) {
        require(value == expected) { "unexpected value: $value" }
    }
}
