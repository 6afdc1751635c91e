package app.common.util.logging.ext

import app.logging2.LogHelper2

/** [LogHelper2.info] on the shared helper, in the extension form its callers import. */
fun LogHelper2.Companion.info(src: String, msg: String) = LogHelper2.info(src, msg)
