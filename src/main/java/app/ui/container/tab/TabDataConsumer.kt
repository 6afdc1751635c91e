package app.ui.container.tab

import android.view.View
import androidx.fragment.app.Fragment
import app.catalog.model.Action
import app.catalog.model.CodedValue
import app.cleaner.FragmentNavigator

class TabDataConsumer<T>(val owner: BaseFeedFragment) :  Action {

    override fun accept(value: Any?) {
        val data: CodedValue = value as CodedValue
        val feedContainer = data.value as Fragment?
        if (feedContainer != null) {
            var fragmentTag = ""
            owner.binding.noDataView.visibility = View.GONE
            FragmentNavigator.showFragment(owner.childFragmentManager, feedContainer, owner.binding.container.id, fragmentTag)
        } else {
            owner.prepareEmptyState()
            owner.binding.contentView.visibility = View.GONE
            owner.binding.titleView.text = data.name ?: ""
        }
    }
}
