/*
 * Builds and shows a popup anchored to the owner's view, first dismissing any sheet the host
 * already holds. Once accepted, it attaches a pulse effect to that view and logs a screen event.
 * The pulse holder is shared between the accept callback that fills it and the dismiss consumer.
 * Choice clicks go to ResultClickListener and TrackingClickListener, while the button item stores
 * the current time before dismissing.
 */
package app.scale.sheet.host

import android.view.View
import app.android.Components
import app.bootstrap.EventBroadcaster
import app.catalog.model.Action
import app.data.storage.MmkvStore
import app.ui.item.row.ButtonItemFactory
import app.ui.item.row.ImageItemFactory
import app.ui.listener.ChoiceClickListener
import app.ui.listener.DialogCallbacks
import app.ui.listener.Holder
import app.ui.pulse.attachPulse
import app.util.codec.decryptBase64
import app.widget.popup.Popup
import kotlin.jvm.internal.Ref
import net.rmkandroidrza.dwuctsalgebra.R

class BannerSetup(val owner: ShowPanelAction) : () -> Unit {

    override fun invoke() {
        // The holder stays null until the accept callback runs, so a dismiss before that finds no
        // pulse in it.
        val pulseHolder = Ref.ObjectRef<Holder?>().apply { element = null }

        // The old sheet is dismissed before its reference on the host is overwritten, so it cannot
        // be left showing without a handle.
        owner.host.sheet?.dismiss()

        owner.host.sheet = Popup.Builder().apply {
            setAnchor(owner.view)
            setAnimationStyle(178)
            // 8dp converted to pixels
            marginStart = (Components.baseAppComponent.context().resources.displayMetrics.density * 8.0f + 0.5f).toInt()
            marginEnd = (Components.baseAppComponent.context().resources.displayMetrics.density * 8.0f + 0.5f).toInt()
            // With outside touches and cancel both disabled, the button item's explicit dismiss is
            // the close path shown here.
            config.dismissOnOutside = false
            isCancelable = false

            setCallbacks(DialogCallbacks(
                yesCallback = Action { _ ->
                    pulseHolder.element = owner.view.attachPulse(owner.activity.lifecycle)
                    EventBroadcaster.logScreen(decryptBase64(byteArrayOf(), 54))
                },
                dismissCallback = SheetCancelConsumer<Boolean>(pulseHolder),
            ))

            setChoiceListener(ChoiceClickListener(
                yesListener = ResultClickListener(this@BannerSetup),
                noListener = TrackingClickListener
            ))

            addItem(ImageItemFactory(R.drawable.c4f))
            addItem(ButtonItemFactory(View.OnClickListener {
                // The time is stored before dismissing, so it is saved even if the dismiss
                // handling fails.
                MmkvStore.instance().putLong(System.currentTimeMillis())
                owner.host.sheet?.dismiss()
                EventBroadcaster.logScreen(decryptBase64(byteArrayOf(), 90))
            }))
        }.build(owner.activity).also { it.show(owner.activity) }
    }
}
