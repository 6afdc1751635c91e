package app.lex.token

data class Key(val value: Long, val index: Int) {
	var cachedHash: Int? = null
}
