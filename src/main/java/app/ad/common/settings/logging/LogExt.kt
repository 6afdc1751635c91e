package app.ad.common.settings.logging

import app.logging2.LogHelper2

/** [LogHelper2.info] in the extension form its callers import. */
fun LogHelper2.info(src: String, msg: String) = info(src, msg, null)

/** [LogHelper2.warning] in the extension form its callers import. */
fun LogHelper2.warning(src: String, msg: String) = warning(src, msg, null)

