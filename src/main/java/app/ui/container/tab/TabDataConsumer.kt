/*
 * Shows a loaded result's fragment in the owner's container, or switches the owner to an empty
 * state that shows the result's message when no fragment came back.
 */
package app.ui.container.tab

import android.view.View
import androidx.fragment.app.Fragment
import app.catalog.model.Action
import app.catalog.model.CodedValue
import app.ui.container.databinding.BagBinding
import app.cache.file.FragmentNavigator

class TabDataConsumer(val owner: BaseFeedFragment) :  Action<Any?> {

    override fun accept(value: Any?) {
        // Any value that is not a CodedValue, null included, makes this cast throw.
        val data: CodedValue<*> = value as CodedValue<*>
        val feedContainer = data.data as Fragment?
        if (feedContainer != null) {
            var fragmentTag = ""
            (owner.binding as BagBinding).noDataView.visibility = View.GONE
            // The fragment replaces the container content with an empty tag, after the no-data
            // view is hidden.
            FragmentNavigator.showFragment(owner.childFragmentManager, feedContainer, (owner.binding as BagBinding).container.id, fragmentTag)
        } else {
            // Empty state hides the content and shows the message, or blank text when it is null.
            owner.prepareEmptyState()
            (owner.binding as BagBinding).contentView.visibility = View.GONE
            (owner.binding as BagBinding).titleView.text = data.message ?: ""
        }
    }
}
