/*
 * Every case passes its data on to CaptureState.
 */
package app.common.lib.base.arch.data

/** A value being loaded: loaded, still loading, or failed (a failure may still carry a value). */
sealed class Resource<T>(val data: T?) : app.data.state.CaptureState(data) {

    class Success<T>(data: T) : Resource<T>(data)

    class Loading<T>(data: T? = null) : Resource<T>(data)

    class Error<T>(val message: String, data: T? = null) : Resource<T>(data)

    /**
     * A failure is neither success nor loading, so tell it apart with a type check for Error.
     */
    fun isSuccess(): Boolean = this is Success

    fun isLoading(): Boolean = this is Loading
}
