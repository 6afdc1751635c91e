/*
 * Finds every view of the editor itself in the constructor, by id from the root, instead of
 * receiving them from a subclass. Included parts are wrapped in their own binding classes, each
 * built on the view found under its include id, and two of those wrappers are also published under
 * a second field name that points at the same object.
 */
package core.change.background.edit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.background.ui.views.binding.EighthLayoutBinding;
import app.background.ui.views.binding.EleventhLayoutBinding;
import app.background.ui.views.binding.NinthLayoutBinding;
import app.background.ui.views.binding.SeventhLayoutBinding;
import app.background.ui.views.binding.TenthLayoutBinding;

import com.mc.cpyr.molule_change_background.sticker.StickerView;

import net.rmkandroidrza.dwuctsalgebra.R;

/**
 * Binding of the background editor (layout activity_background_edit): the picture with its
 * sticker, the background kinds and list with their done button, the edit panel (bottom bar,
 * share and saved notes), the title bar and the ad slot. An included part that the editor reads
 * under two names is given under both.
 */
public abstract class BackgroundEditBinding extends ViewDataBinding {
    @NonNull
    public final SeventhLayoutBinding titleBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final StickerView stickerView;
    @NonNull
    public final TextView progressLayout;
    @NonNull
    public final LinearLayout toolsLayout;
    @NonNull
    public final TenthLayoutBinding tabContainer;
    @NonNull
    public final TenthLayoutBinding pager;
    @NonNull
    public final NinthLayoutBinding listLayout;
    @NonNull
    public final NinthLayoutBinding contentLayout;
    @NonNull
    public final Button backgroundDone;
    @NonNull
    public final LinearLayout editLayout;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final EighthLayoutBinding bottomBar;
    @NonNull
    public final TextView shareLayout;
    @NonNull
    public final TextView saveLayout;
    @NonNull
    public final EleventhLayoutBinding stickerLayout;

    /**
     * localFieldCount goes straight to ViewDataBinding; the lookups below finish before any
     * subclass constructor body runs, so the fields are already set there.
     */
    protected BackgroundEditBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // The included bindings get a null component and the view under the include's id; the
        // title text is then read from this wrapper rather than looked up again.
        titleBar = new SeventhLayoutBinding(null, root.findViewById(R.id.title_bar));
        // The same TextView object as titleBar.titleText, not a separate lookup.
        titleText = titleBar.titleText;
        // Each findViewById returns the first view with that id in a depth-first search of root,
        // and the inferred cast to the field's type throws ClassCastException here if the view is
        // of another class.
        imageView = root.findViewById(R.id.image_view);
        stickerView = root.findViewById(R.id.sticker_view);
        progressLayout = root.findViewById(R.id.progress_layout);
        toolsLayout = root.findViewById(R.id.tools_layout);
        tabContainer = new TenthLayoutBinding(null, root.findViewById(R.id.tab_container));
        // pager aliases tabContainer: both names refer to one TenthLayoutBinding, so anything done
        // through either acts on the same views.
        pager = tabContainer;
        listLayout = new NinthLayoutBinding(null, root.findViewById(R.id.list_layout));
        // Likewise contentLayout is the very same NinthLayoutBinding instance as listLayout.
        contentLayout = listLayout;
        backgroundDone = root.findViewById(R.id.background_done);
        editLayout = root.findViewById(R.id.edit_layout);
        resultLayout = root.findViewById(R.id.result_layout);
        // The bottom bar and the sticker panel are wrapped like the title bar, each binding built
        // on its include's root view.
        bottomBar = new EighthLayoutBinding(null, root.findViewById(R.id.bottom_bar));
        shareLayout = root.findViewById(R.id.share_layout);
        saveLayout = root.findViewById(R.id.save_layout);
        stickerLayout = new EleventhLayoutBinding(null, root.findViewById(R.id.sticker_layout));
    }
}
