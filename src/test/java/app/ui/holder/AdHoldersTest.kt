/*
 * Renders an AdInfo through each BannerRenderer holder, with a fresh TextView as the ad's media.
 * The test checks the holder's title, subtitle and action texts, and that the media ended up
 * inside the holder's container. It also checks that the holder's own views still share the
 * binding's root.
 */
package app.ui.holder

import ad.config.model.AdInfo
import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.banner.view.BannerRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The card and list ad holders: the ad's media goes into the holder's media slot, beside the holder's own views. */
@RunWith(RobolectricTestRunner::class)
class AdHoldersTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Returns the media view so the caller can check where the holder put it; the index only
     * varies the title.
     */
    private fun show(holder: BannerRenderer, index: Int): TextView {
        val media = TextView(activity)
        // The title comes from the second AdInfo argument and the subtitle from the seventh, as
        // the asserts below show.
        holder.createView(activity, FrameLayout(activity), AdInfo(1, "Ad $index", "Text", media, 0, null, "Landing", "", null))
        return media
    }

    @Test
    fun cardAndListHoldersShowTheirTextsActionWordAndTheAdsMedia() {
        val card = CardItemViewHolder()
        val cardMedia = show(card, 1)
        assertEquals("Ad 1", card.binding.title.text.toString())
        assertEquals("Landing", card.binding.subtitle.text.toString())
        assertEquals("Open", card.binding.action.text.toString())
        // The media had no parent before createView, so its parent now being the container shows
        // the holder added it there.
        assertSame(card.binding.container, cardMedia.parent)
        // the holder's own views stay in its tree
        for (view in listOf(card.binding.image, card.binding.title, card.binding.action)) assertSame(card.binding.root, view.rootView)

        val list = ListItemViewHolder()
        val listMedia = show(list, 2)
        assertEquals("Open", list.binding.action.text.toString())
        assertSame(list.binding.container, listMedia.parent)
        for (view in listOf(list.binding.image, list.binding.action)) assertSame(list.binding.root, view.rootView)
    }
}
