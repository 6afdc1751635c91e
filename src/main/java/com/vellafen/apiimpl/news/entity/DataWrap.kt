package com.vellafen.apiimpl.news.entity

class DataWrap<T> {
    var data: T? = null
}
