/*
 * Fills the scene's prompt from the scene held in the activity-scoped view model. It reports the
 * user's choice through the host's callback: true from the action button, false from the close
 * view.
 */
package app.scenes.core.impl.ui.popup.page.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ad.delay.PopupScenesViewModel
import app.catalog.model.BiAction
import net.rmkandroidrza.dwuctsalgebra.R

/** The scene's prompt: its icon, title and text; its button goes on to the cleaning, the close ends the popup. */
class GuideFragment : Fragment() {

    /**
     * Stays null until the host sets it; taps before then do nothing.
     */
    var callback: BiAction<Fragment, Boolean>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.scenes_guide, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val scene = ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java).requireScene()
        val token = scene.token
        // The icon comes from the scene itself, and the title, description and button label come
        // from its token.
        view.findViewById<ImageView>(R.id.scenes_guide_icon).setImageResource(scene.getIconRes())
        view.findViewById<TextView>(R.id.scenes_guide_title).text = token.text
        view.findViewById<TextView>(R.id.scenes_guide_desc).text = token.open
        val button = view.findViewById<TextView>(R.id.scenes_guide_button)
        button.text = token.infix
        // Passes this fragment so the host gets the answering page along with the choice.
        button.setOnClickListener { callback?.accept(this, true) }
        view.findViewById<View>(R.id.scenes_guide_close).setOnClickListener { callback?.accept(this, false) }
    }
}
