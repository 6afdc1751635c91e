package com.vellafen.apiimpl.news.entity

/** A server answer: its code, message and data. */
class HttpResponse<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null
}
