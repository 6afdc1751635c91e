/*
 * Base binding for the device gallery page: the constructor looks up each of the seven views by id
 * once. inflate is the only factory here and returns a FifthLayoutBinding built from n_u with no
 * binding component. Subclasses pass their own local field count through to ViewDataBinding.
 */
package app.feature.core.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.background.ui.views.binding.FifthLayoutBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of the device gallery (layout n_u): title bar with back and folder choice, picture grid, ad slot. */
public abstract class CheckUtils extends ViewDataBinding {
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout layoutFolder;
    @NonNull
    public final TextView tvFolderName;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout adContainer;

    /**
     * inflate passes null for bindingComponent, so the binding it creates has no component
     * attached.
     */
    protected CheckUtils(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        titleBar = root.findViewById(R.id.title_bar);
        ivBack = root.findViewById(R.id.iv_back);
        layoutFolder = root.findViewById(R.id.layout_folder);
        tvFolderName = root.findViewById(R.id.tv_folder_name);
        ivArrow = root.findViewById(R.id.iv_arrow);
        recyclerView = root.findViewById(R.id.recycler_view);
        adContainer = root.findViewById(R.id.ad_container);
    }

    @NonNull
    public static CheckUtils inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, LayoutInflater returns root itself, so the
        // binding is built on the parent; otherwise it is built on the inflated n_u view.
        return new FifthLayoutBinding(null, inflater.inflate(R.layout.n_u, root, attachToRoot));
    }
}
