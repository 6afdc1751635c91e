/*
 * Abstract base of the detail page binding. The constructor looks each view up by id once, and
 * inflate builds the concrete WallpaperBinding3 over a newly inflated a0x layout. titleText is the
 * same view object as tvTitle, and videoView and playerView are the same object as btnPreview, so
 * changing one changes them all.
 */
package lib.wallpaper.core.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.module.wallpaper.binding.WallpaperBinding3;

import lib.wallpaper.core.detail.ui.PreviewButton;

import net.rmkandroidrza.dwuctsalgebra.R;

/**
 * Binding of the wallpaper detail page (layout a0x): the pages, back and more buttons, the info
 * group with the title, and the preview button. The title and the preview button are given
 * under each name the page's helpers read them by.
 */
public abstract class DetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final LinearLayout groupInfo;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final PreviewButton btnPreview;
    @NonNull
    public final PreviewButton videoView;
    @NonNull
    public final PreviewButton playerView;

    protected DetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // findViewById gives null for an id the layout lacks; the @NonNull fields rely on a0x
        // containing every one of these ids.
        recyclerView = root.findViewById(R.id.recycler_view);
        ivBack = root.findViewById(R.id.iv_back);
        ivMore = root.findViewById(R.id.iv_more);
        groupInfo = root.findViewById(R.id.group_info);
        tvTitle = root.findViewById(R.id.tv_title);
        titleText = tvTitle;
        btnPreview = root.findViewById(R.id.btn_preview);
        videoView = btnPreview;
        playerView = btnPreview;
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is not null, inflate returns root itself. The binding
        // then wraps the parent and finds its views among the parent's descendants.
        return new WallpaperBinding3(null, inflater.inflate(R.layout.a0x, root, attachToRoot));
    }
}
