package app.logging2

/** Logs [msg] from [src] at debug level through this helper. */
fun LogHelper2.log(src: String, msg: String) = debug(src, msg)

/** Logs [msg] from [src] at info level through this helper. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun LogHelper2.info(src: String, msg: String) = info(src, msg, null)
