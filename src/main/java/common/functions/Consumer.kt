package common.functions

/** A consumer of values, as some callers name it. */
typealias Consumer<T> = lib.core.util.function.ValueConsumer<T>
