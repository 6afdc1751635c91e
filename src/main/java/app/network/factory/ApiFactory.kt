/*
 * A Retrofit call-adapter factory for interface methods returning Deferred<T>: get claims only
 * those return types, and adapt starts the request at once and returns a CompletableDeferred that
 * the callback completes, through callbackExecutor when one is given.
 */
package app.network.factory

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor

/**
 * 把接口的 Deferred<T> 返回值接到 Retrofit 的 Call 上; 取消 Deferred 即取消请求
 * @param callbackExecutor 结果回调所在的线程, null 时在 OkHttp 的线程上回调
 */
class ApiFactory(private val callbackExecutor: Executor?) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next registered adapter factory for any other
        // return type.
        if (getRawType(returnType) != Deferred::class.java) {
            return null
        }
        // A raw Deferred with no type argument fails here with IllegalStateException.
        check(returnType is ParameterizedType) { "Deferred return type must be parameterized as Deferred<Foo>" }
        // The response type is the upper bound of the first type argument, so Deferred<List<Foo>>
        // hands List<Foo> to the converter.
        return DeferredAdapter<Any>(getParameterUpperBound(0, returnType), callbackExecutor)
    }

    private class DeferredAdapter<T>(
        private val responseType: Type,
        private val executor: Executor?
    ) : CallAdapter<T, Deferred<T>> {

        override fun responseType(): Type = responseType

        override fun adapt(call: Call<T>): Deferred<T> {
            val deferred = CompletableDeferred<T>()
            // Runs on every completion, but only cancellation cancels the call; a normal or failed
            // completion leaves the finished call alone.
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) {
                    call.cancel()
                }
            }
            // The request starts now, whether or not anyone ever awaits the Deferred.
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deliver { deferred.completeExceptionally(t) }
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    deliver {
                        val body = response.body()
                        // A successful response with a null body, such as a 204, also fails with
                        // HttpException, because the Deferred's value is non-null.
                        if (response.isSuccessful && body != null) {
                            deferred.complete(body)
                        } else {
                            deferred.completeExceptionally(HttpException(response))
                        }
                    }
                }
            })
            return deferred
        }

        /**
         * Success and failure both pass through here, so both complete on the same thread.
         */
        private fun deliver(block: () -> Unit) {
            if (executor == null) block() else executor.execute(block)
        }
    }
}
