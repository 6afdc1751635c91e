package app.ad.config.core.logging

import app.logging2.LogHelper2

/** [LogHelper2.info] in the extension form its callers import. */
fun LogHelper2.info(src: String, msg: String) = info(src, msg, null)


/** [LogHelper2.info] in the plain form its callers import. */
@JvmName("infoWith")
fun info(helper: LogHelper2, src: String, msg: String) = helper.info(src, msg, null)
