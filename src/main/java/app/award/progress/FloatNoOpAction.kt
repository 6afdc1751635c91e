package app.award.progress

// Ignores the value it receives.
object FloatNoOpAction : (Float) -> Unit {
    override fun invoke(value: Float) {
    }
}
