/*
 * Any nonzero code, negative included, makes isSuccess false; data defaults to null.
 */
package app.ads.sdk.result

/** The end of an ad load: code 0 when it loaded, else the failure code and message. */
class LoadResult<T>(val code: Int, val message: String?, val data: T? = null) {
    val isSuccess: Boolean get() = code == 0
}
