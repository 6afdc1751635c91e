/*
 * Declares the views of the phrase game layout as final fields that subclasses fill through the
 * protected constructor. That constructor passes the binding component and local field count on to
 * ViewDataBinding. The class is abstract and has no inflate or bind of its own, so instances come
 * only from a concrete subclass that looks up the views.
 */
package app.module.phrase.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;

/** Binding of layout tw_, the phrase game: the board, the word options, the counts, the reward button. */
public abstract class FragmentPhraseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootContainer;
    @NonNull
    public final CommonHeaderToolbar toolbar;
    @NonNull
    public final TextView stepView;
    @NonNull
    public final TextView remainingView;
    @NonNull
    public final RecyclerView boardList;
    @NonNull
    public final RecyclerView wordList;
    @NonNull
    public final TextView clickView;
    @NonNull
    public final TextView receiveButton;
    /**
     * Typed only as View, so callers cast it to use anything beyond View's own methods.
     */
    @NonNull
    public final View sourceView;
    @NonNull
    public final FrameLayout adContainer;

    /**
     * The arguments are stored exactly as given; none are checked for null.
     */
    protected FragmentPhraseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout rootContainer,
            CommonHeaderToolbar toolbar, TextView stepView, TextView remainingView, RecyclerView boardList,
            RecyclerView wordList, TextView clickView, TextView receiveButton, View sourceView, FrameLayout adContainer) {
        super(bindingComponent, root, localFieldCount);
        this.rootContainer = rootContainer;
        this.toolbar = toolbar;
        this.stepView = stepView;
        this.remainingView = remainingView;
        this.boardList = boardList;
        this.wordList = wordList;
        this.clickView = clickView;
        this.receiveButton = receiveButton;
        this.sourceView = sourceView;
        this.adContainer = adContainer;
    }
}
