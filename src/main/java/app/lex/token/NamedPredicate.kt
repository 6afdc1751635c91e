package app.lex.token

data class NamedPredicate(val name: String, val predicate: suspend () -> Boolean) {
	var revision = 1
}
