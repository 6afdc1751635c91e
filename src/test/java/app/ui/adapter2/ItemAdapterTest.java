/*
 * Tests ItemAdapter by creating and binding one holder by hand, without a RecyclerView. The
 * holder's view is added to a FrameLayout in a live activity, and onBindViewHolder fills three
 * text views and sizes the image view to the item's 120×80. The loader view starts visible.
 * ImageLoadListener, given the same holder, makes it invisible once onResourceReady is called.
 */
package app.ui.adapter2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.guide.model.ItemInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import net.rmkandroidrza.dwuctsalgebra.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemAdapterTest {

    @Test
    public void bindsTheItemAndHidesTheLoaderWhenTheImageIsReady() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        List<ItemInfo> items = new ArrayList<>();
        // The test does not wait for this image to load; onResourceReady is called directly below
        // instead.
        items.add(new ItemInfo("t", "s", "file:///none.png", "thumb", "preview", "cover", 120, 80));
        ItemAdapter adapter = new ItemAdapter(items);

        BaseViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        // Adding the item view gives it a parent, as a list would.
        parent.addView(holder.itemView);
        adapter.onBindViewHolder(holder, 0);

        assertEquals("thumb", ((TextView) holder.getView(R.id.m73)).getText().toString());
        assertEquals("preview", ((TextView) holder.getView(R.id.ch6)).getText().toString());
        assertEquals("cover", ((TextView) holder.getView(R.id.xri)).getText().toString());
        ViewGroup.LayoutParams size = holder.getView(R.id.r_4).getLayoutParams();
        // Width and height come straight from the item's last two numbers.
        assertEquals(120, size.width);
        assertEquals(80, size.height);
        assertEquals(View.VISIBLE, holder.getView(R.id.ov9).getVisibility());

        // Every argument is null, so the listener hides the loader using only the holder it was
        // given.
        new ImageLoadListener(holder).onResourceReady(null, null, null, null, true);
        // INVISIBLE, not GONE, so the loader keeps its space in the layout.
        assertEquals(View.INVISIBLE, holder.getView(R.id.ov9).getVisibility());
    }
}
