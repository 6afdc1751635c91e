package app.net.http

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one model entry, like ImageItem but with modelUrl in place of preUrl and fileType.
 */
data class ModelItem(
    @SerializedName("imgSort") val sort: String?,
    @SerializedName("typeSort") val typeSort: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("modelUrl") val modelUrl: String?,
    @SerializedName("imgUseCount") val useCount: String?,
    @SerializedName("imgLikeCount") val likeCount: String?
)
