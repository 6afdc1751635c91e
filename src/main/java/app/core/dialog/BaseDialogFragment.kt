/*
 * Gives callers a dialog's outcome as an Observable. setResult, setResultCode and dispatchResult
 * all set the same code, which is emitted once on dismiss before the stream completes.
 */
package app.core.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A dialog that ends with a result code: [showForResult] shows it and gives the code set with
 * [setResult] once it is dismissed.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Stays 0 when no code was set before dismissal.
     */
    var resultCode = 0
        private set

    /**
     * A PublishSubject keeps no value, so only subscribers present at dismissal get the code; once
     * completed, it emits nothing more.
     */
    private val results = PublishSubject.create<Int>()

    fun showForResult(manager: FragmentManager, tag: String): Observable<Int> {
        show(manager, tag)
        return results
    }

    fun setResultCode(code: Int) {
        resultCode = code
    }

    fun setResult(code: Int) = setResultCode(code)

    fun dispatchResult(code: Int) = setResultCode(code)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        results.onNext(resultCode)
        results.onComplete()
    }
}
