/*
 * Binds two Setting rows through ItemListAdapter in a real RecyclerView and lays the list out at a
 * fixed 480 by 800 size so view holders exist. The test checks the second row's title and the
 * level the adapter writes back into that row's item. It also checks that two quick clicks reach
 * the listener once.
 */
package app.ui.list.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.detail.Setting;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemListAdapterTest {

    @Test
    public void numbersEachSettingByItsRowAndReportsOneClickPerBurst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Setting> items = new ArrayList<>();
        items.add(new Setting(7, "first", true));
        items.add(new Setting(7, "second", false));
        ItemListAdapter adapter = new ItemListAdapter(items);
        List<Setting> clicked = new ArrayList<>();
        adapter.setClickListener((view, position, item) -> clicked.add(item));

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Without measure and layout, the RecyclerView creates no view holders and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(1);
        ItemListAdapter.ItemViewHolder row = (ItemListAdapter.ItemViewHolder) holder;
        assertEquals("second", row.getTitleView().getText().toString());
        // Both items start at level 7; binding row 1 overwrites that with its position, 1.
        assertEquals(1, items.get(1).getLevel());

        // clicks are throttled to one per 500 ms
        holder.itemView.performClick();
        // The second click comes right after the first with no clock advance, so only the first is
        // reported, carrying the item at that row.
        holder.itemView.performClick();
        assertEquals(1, clicked.size());
        assertSame(items.get(1), clicked.get(0));
    }
}
