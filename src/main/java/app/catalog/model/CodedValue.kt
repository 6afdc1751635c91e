/*
 * With @JvmOverloads, Java callers may leave out data, which then stays null.
 */
package app.catalog.model

/** A result as a code (0 when it went well), a message and, when there is one, its data. */
class CodedValue<T> @JvmOverloads constructor(
    @JvmField val code: Int,
    @JvmField val message: String?,
    @JvmField val data: T? = null
) {
    companion object {
        /**
         * A failure coded 1, with no data.
         */
        @JvmStatic
        fun <T> parameterError(message: String?): CodedValue<T> = CodedValue(1, message)
    }
}
