package androidx.appcompat.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Stand-in for XSwipeRefreshLayout (package androidx.appcompat.widget.refresh), a pull-to-refresh
 * layout that also loads more when its list is scrolled to the end; Maven Central does not serve it.
 * Members as its callers use them: setOnLoadListener, setLoadState, LoadState.
 */
public class XSwipeRefreshLayout extends SwipeRefreshLayout {

    public enum LoadState { NORMAL, LOADING, NO_MORE }

    public interface OnLoadListener {
        void onLoadMore();
    }

    private OnLoadListener loadListener;
    private LoadState loadState = LoadState.NORMAL;

    private final RecyclerView.OnScrollListener endListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
            if (dy > 0 && !list.canScrollVertically(1)) {
                loadMore();
            }
        }
    };

    public XSwipeRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public XSwipeRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        loadListener = listener;
    }

    public void setLoadState(LoadState state) {
        loadState = state;
    }

    public LoadState getLoadState() {
        return loadState;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(endListener);
        }
    }

    /** Asks for the next page once, unless a load runs, a refresh runs or nothing more is left. */
    void loadMore() {
        if (loadListener == null || loadState != LoadState.NORMAL || isRefreshing()) {
            return;
        }
        loadState = LoadState.LOADING;
        loadListener.onLoadMore();
    }
}
