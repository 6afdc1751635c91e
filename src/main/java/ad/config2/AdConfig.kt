/*
 * Holds string settings that Gson fills from JSON keys named by SerializedName, with a few more
 * fields tagged FieldKey. Only tool, part2 and yx can be read from outside, and their setters are
 * private, so other code reads this object but never assigns to it. The other fields are read only
 * by the flag checks, which compare a raw string with a decoded constant. equals and hashCode
 * cover all fifteen fields, while toString prints ten of them.
 */
package ad.config2

import app.strings.StringDecoder
import app.util.codec.decryptBase64
import com.google.gson.annotations.SerializedName

class AdConfig {
    @SerializedName("tool")
    var tool: String? = null
        private set

    @SerializedName("phone")
    private var phone: String? = null

    @FieldKey("n1")
    var part2: String? = null
        private set

    @FieldKey("o1")
    private var part3: String? = null

    @SerializedName("ggl")
    private var ggl: String? = null

    @SerializedName("yx")
    var yx: String? = null
        private set

    @SerializedName("ccy")
    private var ccyKey: String? = null

    @SerializedName("wd")
    private var wdValue: String? = null

    @SerializedName("lottery")
    private var lottery: String? = null

    @FieldKey("p1")
    private var part1: String? = null

    @SerializedName("csy")
    private var csyKey: String? = null

    @SerializedName("r_enable")
    private var rEnable: String? = null

    @SerializedName("r_enable2")
    private var rEnable2: String? = null

    @SerializedName("r_report")
    private var rReport: String? = null

    @SerializedName("c_enable")
    private var cEnable: String? = null

    /**
     * If the value is missing, the result is true. Otherwise it is true only when the value
     * matches the decoded constant exactly, with case counted.
     */
    fun isREnable2(): Boolean {
        val value5 = rEnable2
        return if (value5 != null) {
            (value5 == decryptBase64(byteArrayOf(), 114))
        } else true
    }

    /**
     * Null and empty values are both turned into null before the comparison, so they are handled
     * alike. Any other value must equal the decoded constant exactly.
     */
    fun hasReport(): Boolean {
        val rReportVal = rReport
        val isEmpty = rReportVal == null || rReportVal.isEmpty()
        return (if (isEmpty) null else rReportVal) == StringDecoder.decode(byteArrayOf(), 164)
    }

    /**
     * Unlike isREnable and isREnable2, a null part1 does not default to true. It is simply
     * compared with the decoded constant.
     */
    fun hasPart1(): Boolean = part1 == decryptBase64(byteArrayOf(), 55)

    /**
     * Works the same way as isREnable2, with null meaning true, but gets its constant through
     * StringDecoder instead of decryptBase64.
     */
    fun isREnable(): Boolean {
        val value2 = rEnable
        return if (value2 != null) {
            (value2 == StringDecoder.decode(byteArrayOf(), 207))
        } else true
    }

    /**
     * Joins decoded separators with ten fields, and a null field shows as "null". It leaves out
     * wdValue, rEnable, rEnable2, rReport and cEnable.
     */
    override fun toString(): String = StringDecoder.decode(byteArrayOf(), 31) + tool + StringDecoder.decode(
        byteArrayOf(),
        41
    ) + part2 + StringDecoder.decode(byteArrayOf(), 177) + part3 + decryptBase64(
        byteArrayOf(),
        119
    ) + phone + decryptBase64(byteArrayOf(), 250) + lottery + StringDecoder.decode(
        byteArrayOf(),
        45
    ) + ggl + decryptBase64(byteArrayOf(), 191) + ccyKey + StringDecoder.decode(
        byteArrayOf(),
        187
    ) + yx + StringDecoder.decode(byteArrayOf(), 174) + part1 + decryptBase64(
        byteArrayOf(),
        89
    ) + csyKey

    /**
     * After the identity check, fields are compared one by one with ==, so two null fields count
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdConfig) return false

        if (tool != other.tool) return false
        if (part2 != other.part2) return false
        if (part3 != other.part3) return false
        if (phone != other.phone) return false
        if (ggl != other.ggl) return false
        if (ccyKey != other.ccyKey) return false
        if (wdValue != other.wdValue) return false
        if (lottery != other.lottery) return false
        if (yx != other.yx) return false
        if (part1 != other.part1) return false
        if (csyKey != other.csyKey) return false
        if (rEnable != other.rEnable) return false
        if (rEnable2 != other.rEnable2) return false
        if (rReport != other.rReport) return false
        if (cEnable != other.cEnable) return false

        return true
    }

    /**
     * Folds the same fields in the same order as equals, with a multiplier of 31 and 0 for null,
     * so objects that are equal get the same hash. Int overflow wraps around silently.
     */
    override fun hashCode(): Int {
        var result = tool?.hashCode() ?: 0
        result = 31 * result + (part2?.hashCode() ?: 0)
        result = 31 * result + (part3?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (ggl?.hashCode() ?: 0)
        result = 31 * result + (ccyKey?.hashCode() ?: 0)
        result = 31 * result + (wdValue?.hashCode() ?: 0)
        result = 31 * result + (lottery?.hashCode() ?: 0)
        result = 31 * result + (yx?.hashCode() ?: 0)
        result = 31 * result + (part1?.hashCode() ?: 0)
        result = 31 * result + (csyKey?.hashCode() ?: 0)
        result = 31 * result + (rEnable?.hashCode() ?: 0)
        result = 31 * result + (rEnable2?.hashCode() ?: 0)
        result = 31 * result + (rReport?.hashCode() ?: 0)
        result = 31 * result + (cEnable?.hashCode() ?: 0)
        return result
    }
}
