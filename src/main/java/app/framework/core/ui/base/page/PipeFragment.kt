package app.framework.core.ui.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base page fragment: inflates its layout (or its binding), builds the page once the view is
 * created, and prepares it the first time it is shown (resumed and not hidden).
 */
abstract class PipeFragment : Fragment() {

    private var prepared = false

    /** Run on each hidden change: prepares the page on its first showing. */
    val hiddenChangedTask = Runnable { prepareIfShown() }

    /** The page's layout; 0 when the page inflates a binding instead. */
    open fun getContentLayoutId(): Int = 0

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = getContentLayoutId()
        return if (layoutId != 0) inflater.inflate(layoutId, container, false) else inflateBinding(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepared = false
        initPage()
    }

    override fun onResume() {
        super.onResume()
        prepareIfShown()
    }

    private fun prepareIfShown() {
        if (!prepared && !isHidden && isResumed) {
            prepared = true
            onPrepare()
        }
    }

    abstract fun initPage()

    abstract fun onPrepare()

    abstract fun onViewReleased()
}
