/*
 * map("  a1 ") gives "a1", and map("   ") gives null.
 */
package app.scenes.ad.name

/** The ad id of a flow step's ad name (the names are the ids, trimmed); null for a blank name. */
object AdNameMapper {
    @JvmStatic
    fun map(name: String): String? = name.trim().ifEmpty { null }
}
