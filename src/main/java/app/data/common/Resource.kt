package app.data.common

/**
 * A value handed on with what is known of it; [data] is null when there is none.
 */
open class Resource<T>(val data: T?)
