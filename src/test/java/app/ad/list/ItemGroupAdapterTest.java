/*
 * Lays out a RecyclerView with ItemGroupAdapter over two folder groups. It checks each row's text,
 * which row shows the selection icon, and that a click moves the selection and calls the listener
 * with the clicked group. Measuring and laying out at 480 by 800 pixels makes the list bind both
 * rows, so view holders exist at positions 0 and 1.
 */
package app.ad.list;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.ItemGroup;
import app.model2.Options;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Gallery folder list: titles with counts, the selection mark and the click callback. */
@RunWith(RobolectricTestRunner.class)
public class ItemGroupAdapterTest {

    /**
     * An Options with its label set to a file path; the row texts asserted below come from these
     * labels.
     */
    private static Options photo(String path) {
        Options options = new Options(1);
        options.setLabel(path);
        return options;
    }

    @Test
    public void groupsShowTheirCountAndClickMovesTheSelection() {
        Context context = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        List<ItemGroup> groups = List.of(
                new ItemGroup("All", List.of(photo("/a/1.jpg"), photo("/b/2.jpg"))),
                new ItemGroup("b", List.of(photo("/x/b/2.jpg"))));
        ItemGroupAdapter adapter = new ItemGroupAdapter(context, groups);
        List<String> picked = new ArrayList<>();
        adapter.setListener(group -> picked.add(group.getTitle()));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        ItemGroupAdapter.ViewHolder first = (ItemGroupAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0);
        ItemGroupAdapter.ViewHolder second = (ItemGroupAdapter.ViewHolder) list.findViewHolderForAdapterPosition(1);
        // The title "All" followed by the group's count of two photos, as the row formats it.
        assertEquals("All2)", first.getTitleText().getText().toString());
        // The second row shows "/x/b", the folder part of its one photo's path "/x/b/2.jpg".
        assertEquals("/x/b", second.getLabelText().getText().toString());
        // Position 0 starts selected, so only its icon is visible.
        assertEquals(View.VISIBLE, first.getSelectedIcon().getVisibility());
        assertEquals(View.GONE, second.getSelectedIcon().getVisibility());

        // performClick runs the row's listener at once, so the selection and callback are checked
        // with no idle.
        second.itemView.performClick();

        assertEquals(1, adapter.getSelectedPosition());
        assertEquals(List.of("b"), picked);
    }
}
