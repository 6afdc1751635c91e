package app.net.http

import com.google.gson.annotations.SerializedName as ApiField

data class ImageItem(
    @ApiField("imgSort") val sort: String?,
    @ApiField("typeSort") val typeSort: String?,
    @ApiField("name") val name: String?,
    @ApiField("type") val type: String?,
    @ApiField("url") val url: String?,
    @ApiField("preUrl") val preUrl: String?,
    @ApiField("fileType") val fileType: String?,
    @ApiField("imgUseCount") val useCount: String?,
    @ApiField("imgLikeCount") val likeCount: String?
)
