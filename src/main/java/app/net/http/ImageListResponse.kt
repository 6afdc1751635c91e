package app.net.http

import com.google.gson.annotations.SerializedName as ApiField

data class ImageListResponse(
    @ApiField("imgArr") val images: List<ImageItem>?
)
