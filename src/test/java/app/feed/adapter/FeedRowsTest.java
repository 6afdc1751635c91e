/*
 * Checks ArticleCardDelegate, the MultiType delegate for SessionInfo cards. It covers text and
 * image-size binding, the click callback with its index and URL, click throttling, and hiding the
 * badge once an image loads. showCards registers the delegate in a fresh adapter and forces a 1080
 * by 1920 measure and layout, so the RecyclerView creates and binds its rows synchronously. The
 * click listener receives the view, the adapter position and an image URL, and the tests collect
 * the position and URL as pairs.
 */
package app.feed.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.guide.model.SessionInfo;
import com.drakeet.multitype.MultiTypeAdapter;
import net.rmkandroidrza.dwuctsalgebra.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FeedRowsTest {

    private static SessionInfo card(String title, String first, String second) {
        // Argument order matters: second is passed before first, title sits sixth, and 150 and 90
        // are the sizes later read back as the image view's width and height.
        return new SessionInfo("p1", "p2", second, first, "p5", title, "sub", "price", 150, 90, false);
    }

    private RecyclerView showCards(ArticleCardDelegate delegate, List<Object> items) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(SessionInfo.class, delegate);
        adapter.setItems(items);
        list.setAdapter(adapter);
        // Without the explicit measure and layout the list would have no child rows before a frame
        // is drawn, and getChildAt would return null.
        activity.setContentView(list, new ViewGroup.LayoutParams(1080, 1920));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void cardRowBindsItsTextsAndSizeAndReportsTheClickedRow() {
        List<Object[]> clicks = new ArrayList<>();
        List<Object> items = new ArrayList<>();
        items.add(card("first", "file:///a.png", "file:///b.png"));
        // This card's first image is empty, which is what makes its click report the other URL.
        items.add(card("second", "", "file:///fallback.png"));
        RecyclerView list = showCards(new ArticleCardDelegate((view, index, url) -> clicks.add(new Object[]{index, url})), items);

        View row = list.getChildAt(1);
        assertEquals("second", ((TextView) row.findViewById(R.id.m73)).getText().toString());
        assertEquals("sub", ((TextView) row.findViewById(R.id.ch6)).getText().toString());
        assertEquals("price", ((TextView) row.findViewById(R.id.xri)).getText().toString());
        assertEquals(150, row.findViewById(R.id.r_4).getLayoutParams().width);
        assertEquals(90, row.findViewById(R.id.r_4).getLayoutParams().height);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ov9).getVisibility());

        row.findViewById(R.id.df0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, clicks.size());
        // The callback reports adapter position 1 and, since the first URL was empty, the fallback
        // URL.
        assertEquals(1, clicks.get(0)[0]);
        assertEquals("file:///fallback.png", clicks.get(0)[1]);
    }

    @Test
    public void repeatedTapsWithinTheThrottleWindowCountOnce() {
        List<Object[]> clicks = new ArrayList<>();
        RecyclerView list = showCards(new ArticleCardDelegate((view, index, url) -> clicks.add(new Object[]{index, url})),
                new ArrayList<>(Collections.singletonList(card("only", "a", "b"))));
        View cardView = list.getChildAt(0).findViewById(R.id.df0);
        // Three clicks in immediate succession, with no looper idle between them, all fall inside
        // one throttle window and produce a single callback.
        cardView.performClick();
        cardView.performClick();
        cardView.performClick();
        assertEquals(1, clicks.size());
    }

    @Test
    public void loadedImageHidesTheCardBadge() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup parent = new android.widget.FrameLayout(activity);
        ProductCardAltHolder holder = new ArticleCardDelegate((v, i, u) -> { })
                .onCreateViewHolder(activity.getLayoutInflater(), parent);
        assertTrue(holder.getBadge().getVisibility() != View.GONE);
        // With the four leading arguments null, the listener still hides the badge, so hiding does
        // not depend on the loaded resource itself.
        new HideOnLoadRequestListener(holder).onResourceReady(null, null, null, null, true);
        assertEquals(View.GONE, holder.getBadge().getVisibility());
    }
}
