/*
 * Wraps a numeric result code with an optional message name and typed value, and compares and
 * hashes instances by all three fields.
 */
package app.catalog.model

import app.util.codec.decryptBase64
import common.text.StringDecoder

class CpuResponse<T>(
    @JvmField var code: Int,
    @JvmField var name: String? = null,
    @JvmField var value: T? = null
) {
    /**
     * A result built by parameterError has code 1, so it reads false here.
     */
    val isZero: Boolean get() = code == 0

    override fun toString() = StringDecoder.decode(byteArrayOf(), 127) + code +
            decryptBase64(byteArrayOf(), 228) + name +
            decryptBase64(byteArrayOf(), 155) + value + ")"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any type argument passes this check, so equality compares only the field values and
        // ignores T.
        if (other !is CpuResponse<*>) return false

        if (code != other.code) return false
        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Example: code 1 with a null name and value gives 31 * (31 * 1 + 0) + 0 = 961.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    companion object {
        /** A failed result: code 1 with the reason. */
        @JvmStatic
        fun <T> parameterError(message: String?): CpuResponse<T> = CpuResponse(1, message)
    }
}
