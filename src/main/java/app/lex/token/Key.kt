/*
 * Pairs a long value with an index as a key.
 */
package app.lex.token

data class Key(@JvmField val value: Long, @JvmField val index: Int) {
	/**
	 * Declared in the body, so data-class equals and hashCode ignore it.
	 */
	@JvmField var cachedHash: Int? = null
}
