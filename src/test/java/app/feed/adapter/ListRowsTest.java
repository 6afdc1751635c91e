/*
 * Checks ListItemDelegate, the MultiType delegate for ItemInfo rows, inside a RecyclerView laid
 * out at 1080 by 1920 so that both rows are bound at once. The first row's texts come from the
 * thumb, preview and cover arguments, and its image width comes from 120. A click on a row's card
 * reaches the callback only when that row's path is non-empty. The callback then gets the row
 * index and the row's thumb text, not the path.
 */
package app.feed.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.guide.model.ItemInfo;
import com.drakeet.multitype.MultiTypeAdapter;
import net.rmkandroidrza.dwuctsalgebra.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Feed rows: the list-card row binds its texts and reports clicks only for rows with an image path. */
@RunWith(RobolectricTestRunner.class)
public class ListRowsTest {

    private static ItemInfo item(String path, String thumb) {
        return new ItemInfo("t", "s", path, thumb, "preview", "cover", 120, 80);
    }

    @Test
    public void listCardRowBindsAndReportsClicksOnlyForRowsWithAPath() {
        List<Object[]> clicks = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(ItemInfo.class, new ListItemDelegate((view, index, url) -> clicks.add(new Object[]{index, url})));
        List<Object> items = new ArrayList<>();
        items.add(item("file:///a.png", "first"));
        // An empty path makes this row's card click produce no callback.
        items.add(item("", "second"));
        adapter.setItems(items);
        list.setAdapter(adapter);
        activity.setContentView(list, new ViewGroup.LayoutParams(1080, 1920));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Measure and layout must come before getChildAt, or no rows would exist yet.
        list.layout(0, 0, 1080, 1920);

        View first = list.getChildAt(0);
        assertEquals("first", ((TextView) first.findViewById(R.id.m73)).getText().toString());
        assertEquals("preview", ((TextView) first.findViewById(R.id.ch6)).getText().toString());
        assertEquals("cover", ((TextView) first.findViewById(R.id.xri)).getText().toString());
        assertEquals(120, first.findViewById(R.id.r_4).getLayoutParams().width);

        first.findViewById(R.id.df0).performClick();
        // Clicking the second row adds nothing, so the single recorded click belongs to the first
        // row at index 0.
        list.getChildAt(1).findViewById(R.id.df0).performClick();
        assertEquals(1, clicks.size());
        assertEquals(0, clicks.get(0)[0]);
        assertEquals("first", clicks.get(0)[1]);
    }
}
