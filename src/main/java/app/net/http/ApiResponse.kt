package app.net.http

import oo000.oooo00OO.ooOoo0oo.oO0ooooo.oo00OooO as ApiField

data class ApiResponse<T>(
    @ApiField("code") val code: Int,
    @ApiField("message") val message: String?,
    @ApiField("data") val data: T?
)
