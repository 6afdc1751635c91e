/*
 * Payload for the image config; the same imgArr key maps to models here.
 */
package app.net.http

import com.google.gson.annotations.SerializedName

data class ModelListResponse(
    @SerializedName("imgArr") val models: List<ModelItem>?
)
