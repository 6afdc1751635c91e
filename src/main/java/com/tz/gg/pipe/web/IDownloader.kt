/*
 * Routing-provider interface that starts a download by URL, with a `Task` value pairing a numeric
 * id and its URL.
 */
package com.tz.gg.pipe.web

import app.text.builder.impl.DecodingStringBuilder
import app.util.codec.ByteStringDecoder
import com.alibaba.android.arouter.facade.template.IProvider

interface IDownloader : IProvider {

    fun download(url: String)

    data class Task(
        val id: Int,
        val url: String,
    ) {
        // Appends labelled id and url values, then returns whatever `DecodingStringBuilder`
        // produces from that builder.
        override fun toString(): String {
            val builder = StringBuilder()
                .append(ByteStringDecoder.decode(byteArrayOf(), 58)).append(id)
                .append(ByteStringDecoder.decode(byteArrayOf(), 216)).append(url)
            return DecodingStringBuilder.build(byteArrayOf(-82), 135, builder)
        }
    }

}
