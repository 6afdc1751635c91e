package app.fragment

object FlowState {
    val LOCK = Any()
}
