package app.logging2

/** A debug line, in the extension form its callers import. */
fun LogHelper2.log(src: String, msg: String) = debug(src, msg)
