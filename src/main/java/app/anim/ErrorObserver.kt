/*
 * Listens for Lottie animation failures, records an analytics event, then dismisses the owning
 * fragment, which finishes its activity.
 */
package app.anim

import OOO0OO.oOoo0oo0.o0oo00o_2
import app.lock.help.HelpTracker
import com.airbnb.lottie.LottieListener

class ErrorObserver<T>(val fragment: FingerprintFragment) : LottieListener<Throwable> {
    override fun onResult(t: Throwable?) {
        HelpTracker.getTracker().trackEvent(o0oo00o_2.ooOO00o0(byteArrayOf(), 239))
        fragment.dismiss()
    }
}
