/*
 * Builds each tab for a TabLayoutMediator. It inflates a custom layout, fills that layout's text
 * view with the title at the tab's position, and also sets the tab's own text to the same title.
 */
package app.magic.listener

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment
import net.rmkandroidrza.dwuctsalgebra.R

class TabLabelConfigurator(
        private val fragment: MagicCameraFragment,
        private val pageTitles: List<String>
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Inflating with a null parent leaves attaching the view to the tab.
        val view = fragment.layoutInflater.inflate(R.layout.okv, null)
        // Keeping the text view in the tag makes it reachable from the custom view alone.
        view.tag = view.findViewById<TextView>(com.qq.e.R.id.text)
        (view.tag as TextView).text = pageTitles[position]
        tab.customView = view
        // Position indexes pageTitles directly, so the list needs at least as many entries as the
        // mediator has pages.
        tab.setText(pageTitles[position])
    }
}
