/*
 * Gson-mapped task entry for the dpId, url, taskid and model keys; each field keeps its
 * initializer value when the JSON omits that key.
 */
package ad.config2

import com.google.gson.annotations.SerializedName
import util.strings.StringDecoder

class DpTask {
    @SerializedName("dpId")
    val dpId: String = ""

    @SerializedName("url")
    private val url: String = ""

    @SerializedName("taskid")
    private val taskId: String = ""

    @SerializedName("model")
    val model: String = StringDecoder.decode(byteArrayOf(-26), 214)
}
