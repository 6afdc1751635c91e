package ad.config2

import com.google.gson.annotations.SerializedName as ApiField
import util.strings.StringDecoder

class DpTask {
    @ApiField("dpId")
    val dpId: String = ""

    @ApiField("url")
    private val url: String = ""

    @ApiField("taskid")
    private val taskId: String = ""

    @ApiField("model")
    val model: String = StringDecoder.decode(byteArrayOf(-26), 214)
}
