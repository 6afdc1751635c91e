package app.core.base.log.ext

import app.logging2.LogHelper2

/** [LogHelper2.info] in the extension form its callers import. */
fun LogHelper2.info(src: String, msg: String) = info(src, msg, null)
