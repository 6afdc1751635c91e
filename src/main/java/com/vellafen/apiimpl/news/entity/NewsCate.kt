package com.vellafen.apiimpl.news.entity

/** One news category (tab): its name, its channel code, and whether it is offered. */
class NewsCate {
    var name: String = ""
    var c: String = ""
    var available: Boolean = false
}
