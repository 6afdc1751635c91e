package lib.collections

/**
 * Builds a LinkedHashMap; a repeated key keeps its first position but takes the last value.
 */
object MapUtils {
    /** A map of the given pairs, in their order. */
    @JvmStatic
    fun <K, V> mapOfPairs(vararg pairs: Pair<K, V>): Map<K, V> = linkedMapOf(*pairs)
}
