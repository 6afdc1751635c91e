/*
 * Hosts a banner ad screen. In onActivityCreated it dispatches an event, arms a 5-second timeout
 * that reports -3, and observes AdConfig's load state with LoadStateObserver. That observer sets
 * the timeout job's resolved flag, then either loads the banner with StateConsumer as its callback
 * or reports -3 and removes the fragment. Both helpers reach the private result observer and the
 * removal step through the companion's static methods.
 */
package app.scaffold.ui

import ad.config.AdConfig
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.lib.core.ui.fragment.BaseAdFragment
import app.base.timeout.TimeoutScope
import app.bootstrap.EventBroadcaster
import app.debug.DebugFlags
import app.file.Logger
import app.scaffold.databinding.WithdrawCashBinding
import app.util.codec.decryptBase64
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import support.fragments.FragmentTransactionRecord
import support.lifecycle.LifecycleScopes

/**
 * Shows a banner ad and reports the outcome through [BtnInterfaceObserver].
 */
class ScaffoldFragment : BaseAdFragment<ViewDataBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return WithdrawCashBinding.inflate(
            inflater,
            container, false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBroadcaster.dispatch(decryptBase64(byteArrayOf(), 164))
        // Reports -3 if no load state arrives within 5 seconds.
        timeoutJob = TimeoutScope(LifecycleScopes.of(this)).timeoutBlock(
            timeoutMs = 5000L,
            onTimeout = Runnable {
                if (DebugFlags.isEnabled(1)) {
                    Logger.logInfo(decryptBase64(byteArrayOf(), 20))
                }
                // -3 is also the code for a failed load state or a status 6 result, so receivers
                // cannot tell a timeout from those failures.
                btnObserver.notifyResult(-3)
            }
        )
        // Tied to viewLifecycleOwner, so observation ends with the view rather than the fragment.
        // timeoutJob is assigned first so the observer can reach it.
        AdConfig.instance.loadState
            .observe(viewLifecycleOwner, LoadStateObserver(this))
    }

    fun onContentReady() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Removes the fragment from its parent fragment manager, if it still has one.
         */
        @JvmStatic
        fun showSheet(fragment: ScaffoldFragment) {
            // parentFragmentManager throws when the fragment is not attached; that case becomes
            // null, and removal is skipped.
            val fm = try {
                fragment.parentFragmentManager
            } catch (e: Exception) {
                null
            }
            if (fm != null) {
                FragmentTransactionRecord(fm).run {
                    remove(fragment)
                    commit()
                }
            }
        }

        /**
         * Gives helper classes access to the private lazy btnObserver; the first call creates it.
         */
        @JvmStatic
        fun getBtnObserver(fragment: ScaffoldFragment): BtnInterfaceObserver {
            return fragment.btnObserver
        }
    }

    /**
     * Null until onActivityCreated; LoadStateObserver uses a safe call, so a null job is
     * tolerated.
     */
    var timeoutJob: TimeoutScope.TimeoutJob? = null

    /**
     * Created on first use and reused, so every report goes to one BtnInterfaceObserver.
     */
    private val btnObserver by lazy {
        BtnInterfaceObserver(this)
    }
}
