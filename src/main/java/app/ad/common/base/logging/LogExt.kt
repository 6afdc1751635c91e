package app.ad.common.base.logging

import app.logging2.LogHelper2

/** [LogHelper2.debug] in the extension form its callers import. */
fun LogHelper2.debug(src: String, msg: String) = debug(src, msg, null)

