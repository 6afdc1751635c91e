package app.lex.token

data class NamedPredicate(val name: String, val predicate: suspend () -> Boolean) {
	var revision = 1

	// The task runner reads the step's state (1 waiting, 2 running, 3 done) as its status.
	var status: Int
		get() = revision
		set(value) { revision = value }
}
