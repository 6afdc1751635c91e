package app.client.base.util.log

import app.logging2.LogHelper2

/** [LogHelper2.info] in the extension form its callers import. */
fun LogHelper2.info(src: String, msg: String) = info(src, msg, null)

/** [LogHelper2.error] in the extension form its callers import. */
fun LogHelper2.error(src: String, msg: String) = error(src, msg, null)
