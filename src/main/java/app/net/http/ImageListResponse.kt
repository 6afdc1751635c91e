/*
 * Payload for the wall config; imgArr maps to images, which is null when the key is absent.
 */
package app.net.http

import com.google.gson.annotations.SerializedName

data class ImageListResponse(
    @SerializedName("imgArr") val images: List<ImageItem>?
)
