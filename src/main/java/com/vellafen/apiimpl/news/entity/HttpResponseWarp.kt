package com.vellafen.apiimpl.news.entity

/** A server answer whose data comes wrapped once more. */
class HttpResponseWarp<T> {
    var code: Int = 0
    var msg: String? = null
    var data: DataWrap<T>? = null
}
