package app.net.http

import com.google.gson.annotations.SerializedName as ApiField

data class ApiResponse<T>(
    @ApiField("code") val code: Int,
    @ApiField("message") val message: String?,
    @ApiField("data") val data: T?
) {
    fun isSuccess(): Boolean = code == 0
}
