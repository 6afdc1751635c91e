package app.net.http

import oo000.oooo00OO.ooOoo0oo.oO0ooooo.oo00OooO as ApiField

data class ModelListResponse(
    @ApiField("imgArr") val models: List<ModelItem>?
)
