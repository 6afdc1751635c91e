/*
 * Shows the scene's title, plus the name of the step being run, which changes as the shared count
 * moves through the items list. A coroutine tied to the view's lifecycle runs the scene's task
 * meanwhile. When that task finishes, this page replaces itself in its container with the result
 * page and passes its own callback on to it.
 */
package app.scenes.core.impl.ui.popup.page.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ad.delay.PopupScenesViewModel
import ad.delay.showTask
import app.catalog.model.Action
import app.catalog.model.BiAction
import kotlinx.coroutines.launch
import net.rmkandroidrza.dwuctsalgebra.R
import oo000.oO0ooooo.oO0ooooo.oO0ooooo.oO0ooooo.ooOoo0oo.oo00OooO.fragment.PopupScenesResultFragment

/** The cleaning page: runs the scene's steps one by one, showing each, then hands on to the result page. */
class ContentFragment : Fragment() {

    /**
     * Set by the host before the page shows; it is moved, not copied, to the result page.
     */
    var callback: BiAction<Fragment, Boolean>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.scenes_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so this page shares its scene, items and count with the other
        // popup pages.
        val viewModel = ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
        val token = viewModel.requireScene().token
        view.findViewById<TextView>(R.id.scenes_content_title).text = token.text
        val stepView = view.findViewById<TextView>(R.id.scenes_content_step)
        // A null items list or an index past its end shows no step name rather than failing.
        viewModel.count.observe(viewLifecycleOwner) { index ->
            stepView.text = viewModel.items.value?.getOrNull(index)?.name
        }
        viewLifecycleOwner.lifecycleScope.launch {
            showTask(viewModel, Action { _ ->
                // the scene's finish hands on to its result page, whose end ends this step
                val result = PopupScenesResultFragment()
                result.resultCallback = callback
                // Cleared so that only the result page holds the callback after the hand-off.
                callback = null
                // Lets the swap go through even if the activity's state has already been saved.
                parentFragmentManager.beginTransaction().replace(id, result).commitAllowingStateLoss()
            })
        }
    }
}
