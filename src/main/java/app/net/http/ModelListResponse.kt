package app.net.http

import com.google.gson.annotations.SerializedName as ApiField

data class ModelListResponse(
    @ApiField("imgArr") val models: List<ModelItem>?
)
