package app.main.module.cloud.api

import app.base.api.call.ApiCall
import app.cloud.model.ApiResponse
import app.net.api.client.NetworkClient
import app.image.request.ImageResultRequestTwo

/** The answer type of the face-effect call made through [client]. */
class CartoonPicType(val client: NetworkClient) : ApiCall<ApiResponse<ImageResultRequestTwo>>()
