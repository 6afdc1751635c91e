/*
 * decode answers null for every key, so callers must handle a missing name.
 */
package app.config.bean

/** A table of config field keys to their JSON names; its keys are not in the tree, so it knows none. */
object KeyDecoder {
    fun decode(key: String): String? = null
}
