/*
 * request drops permissions already granted and answers true at once when none remain. Otherwise
 * it hands the rest to a RequestFragment kept in the page's child fragment manager. Each ask gets
 * its own request code mapped to a PublishSubject, and the platform's answer for that code emits
 * one value and completes the subject.
 */
package app.permission.request

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Asks for runtime permissions for a fragment's page and reports, once, whether all were granted.
 * Granted permissions are not asked again; the rest are asked through a headless fragment.
 */
class PermissionRequester(private val fragment: Fragment) {

    fun request(vararg permissions: String): Observable<Boolean> {
        // requireContext throws if the fragment is not attached, so request must be called while
        // it is.
        val context = fragment.requireContext()
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) return Observable.just(true)
        val manager = fragment.childFragmentManager
        // One host per page is reused under TAG; commitNow adds it synchronously, so the next
        // request finds it instead of adding another.
        val host = manager.findFragmentByTag(TAG) as? RequestFragment
            ?: RequestFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
        val result = PublishSubject.create<Boolean>()
        host.ask(missing.toTypedArray(), result)
        // take(1) ends the stream after the single answer.
        return result.take(1)
    }

    /** The headless fragment that asks the platform and hands back its answer. */
    class RequestFragment : Fragment() {
        private val pending = HashMap<Int, PublishSubject<Boolean>>()
        private var nextCode = 1

        @Suppress("DEPRECATION")
        fun ask(permissions: Array<String>, result: PublishSubject<Boolean>) {
            // Codes count up per host, so two requests in flight never share a code.
            val code = nextCode++
            pending[code] = result
            requestPermissions(permissions, code)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // An unknown or already answered code is ignored.
            val result = pending.remove(requestCode) ?: return
            // An empty result, which the platform gives when the request is interrupted, counts as
            // refused; any one denied permission also makes it false.
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            result.onNext(granted)
            result.onComplete()
        }
    }

    companion object {
        private const val TAG = "PermissionRequester"
    }
}
