package app.fragment

import strings.codec.StringDecoder

object FragmentTypes {
    val routePageKey: String = StringDecoder.decode(byteArrayOf(), 0x1d)
    val flowKey: String = StringDecoder.decode(byteArrayOf(), 0x3c)
}
