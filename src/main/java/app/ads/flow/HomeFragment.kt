/*
 * Subclasses read back the inflated home tab binding as their own type and swap in the two
 * listeners, which start as no-ops.
 */
package app.ads.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.catalog.model.Action
import app.databinding.HomeTabBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** A home tab with an ad: the ad's states go to its listeners, and [refresh] loads its content again. */
abstract class HomeFragment : Fragment() {
    var navListener: Action<AdStatus> = Action { }
    var statusListener: Action<AdStatus> = Action { }
    private var binding: HomeTabBinding? = null

    abstract fun refresh()

    @Suppress("UNCHECKED_CAST")
    fun <T> getBinding(): T = binding as T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        HomeTabBinding.inflate(inflater, container, false).also { binding = it }.root
}
