/*
 * Opens FaceTypeDialog over a fresh AppCompatActivity for a given FaceType and clicks confirm or
 * cancel through the data binding kept as the root view's tag. It then returns the value
 * showForResult emitted. Each call of open builds a new activity and dialog, so the six confirms
 * in the first test are separate openings. Each confirm must yield a value in 0..3 that differs
 * from CARTOON's ordinal, and cancel must yield -2.
 */
package app.magic

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.android.Components
import app.ui.facetype.dialog.FaceTypeDialog
import app.ui.facetype.databinding.FaceTypeBinding
import com.mc.cpyr.lib_camera.FaceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The face-type dialog suggests another effect than the one given; confirm returns it, cancel returns -2. */
@RunWith(RobolectricTestRunner::class)
class FaceTypeDialogTest {

    @Before
    fun setUp() {
        Components.baseAppComponent = Components.BaseAppComponent(RuntimeEnvironment.getApplication(), Any())
    }

    private fun open(type: FaceType, confirm: Boolean): Int {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Set before the dialog is shown, so its views are inflated under an AppCompat theme.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val dialog = FaceTypeDialog()
        // the argument's key is a hidden string ("")
        dialog.arguments = Bundle().apply { putString("", type.value) }
        // Int.MIN_VALUE marks that nothing was emitted: it is outside 0..3 and not -2, so a
        // subscription that never fires fails every assertion.
        var result = Int.MIN_VALUE
        dialog.showForResult(activity.supportFragmentManager, "face").subscribe { result = it }
        // Idling the main looper commits the pending fragment transaction, so the dialog and its
        // view exist before the binding is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.dialog!!.isShowing)
        // The binding is taken from the root view's dataBinding tag rather than from a field of
        // the dialog.
        val binding = dialog.view!!.getTag(net.rmkandroidrza.dwuctsalgebra.R.id.dataBinding) as FaceTypeBinding
        (if (confirm) binding.confirmButton else binding.cancelButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    @Test
    fun confirmReturnsASuggestedTypeOtherThanTheGivenOne() {
        // Repeated because the suggestion may differ between openings; several rounds give the
        // given type more chances to come back.
        repeat(6) {
            val result = open(FaceType.CARTOON, confirm = true)
            assertTrue(result in 0..3)
            assertNotEquals(FaceType.CARTOON.ordinal, result)
        }
    }

    @Test
    fun cancelReturnsMinusTwo() {
        assertEquals(-2, open(FaceType.SWAP_GENDER, confirm = false))
    }
}
