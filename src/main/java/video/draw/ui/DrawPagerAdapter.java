/*
 * Adapts the items list for a ViewPager with one newly built DrawItemView per page, never reused.
 * Each page gets the shared DrawPageListener as its callback and, through a new DrawItemHolder and
 * ItemAttachListener, as the target of its touch attach and detach. The view itself is the page's
 * key, so isViewFromObject compares by identity and destroyItem removes that view.
 */
package video.draw.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the draw feed: one view per item.
 */
public class DrawPagerAdapter extends PagerAdapter {

    public final List<Object> items = new ArrayList<>();
    public final DrawPageListener pageListener;
    private Object primaryItem;

    public DrawPagerAdapter(DrawPageListener pageListener) {
        this.pageListener = pageListener;
    }

    public Object getItemAt(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        DrawItemView view = new DrawItemView(container.getContext());
        view.callback = pageListener;
        view.holder = new DrawItemHolder(view);
        view.holder.attachListener = new ItemAttachListener(pageListener);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** The page shown now: the first showing of each item reaches the page's callbacks. */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager calls setPrimaryItem again for the page already shown, so the callbacks run
        // only when the page changes: paging A, then B, then back to A reports three times.
        if (primaryItem != object) {
            primaryItem = object;
            DrawItemView view = (DrawItemView) object;
            view.callback.onVideoPageShown();
            view.callback.reportVideoPlay(items.get(position));
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
