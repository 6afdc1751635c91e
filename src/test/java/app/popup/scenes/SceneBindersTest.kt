/*
 * Binds single items through their binders, off any screen, to check what each one shows.
 * bindStatus registers StatusAdapter for every item type in a MultiTypeAdapter, binds one
 * NamedPredicate carrying the given revision, and returns the row view. The first test checks that
 * revision 3 shows g0e and hides el9, that revisions 1 and 2 do the reverse, and that the
 * predicate's name is the row's text. The second test checks that MessageDialog shows a non-empty
 * message and turns its text view GONE once the message is set to empty.
 */
package app.popup.scenes

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.lex.token.NamedPredicate
import app.ui.dialog.MessageDialog
import com.drakeet.multitype.MultiTypeAdapter
import net.rmkandroidrza.dwuctsalgebra.R
import oo000.oO0ooooo.oO0ooooo.oO0ooooo.oO0ooooo.ooOoo0oo.oo00OooO.adapter.StatusAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SceneBindersTest {

    private fun bindStatus(revision: Int): View {
        val context = RuntimeEnvironment.getApplication()
        val adapter = MultiTypeAdapter()
        // Registering against Any sends every item, whatever its class, to StatusAdapter, so the
        // binder under test always handles position 0.
        adapter.register(Any::class.java, StatusAdapter())
        adapter.items = listOf(NamedPredicate("step") { true }.apply { this.revision = revision })
        // createViewHolder needs a parent, and a RecyclerView with a layout manager lets the
        // binder inflate its row with list layout params.
        val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        return holder.itemView
    }

    @Test
    fun cleaningStepShowsDoneIconOnlyAtRevisionThree() {
        val done = bindStatus(3)
        assertEquals("step", done.findViewById<TextView>(R.id.i77).text.toString())
        assertEquals(View.VISIBLE, done.findViewById<View>(R.id.g0e).visibility)
        assertEquals(View.GONE, done.findViewById<View>(R.id.el9).visibility)
        // Both lower revisions must give the same result, so the done state belongs to revision 3
        // alone.
        for (revision in listOf(1, 2)) {
            val running = bindStatus(revision)
            assertEquals(View.GONE, running.findViewById<View>(R.id.g0e).visibility)
            assertEquals(View.VISIBLE, running.findViewById<View>(R.id.el9).visibility)
        }
    }

    @Test
    fun messageDialogShowsTextAndHidesWhenEmpty() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val dialog = MessageDialog(activity)
        dialog.setMessage("cleaning")
        dialog.show()
        val text = dialog.findViewById<TextView>(R.id.tv_message)
        assertEquals("cleaning", text.text.toString())
        assertEquals(View.VISIBLE, text.visibility)
        // Setting the message after show() checks that visibility follows the text on a dialog
        // already displayed, not only when the dialog is created.
        dialog.setMessage("")
        assertEquals(View.GONE, text.visibility)
    }
}
