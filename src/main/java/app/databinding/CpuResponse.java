/*
 * Wraps an anim_popup view tree so callers reach its views as fields instead of repeated lookups.
 * The constructor finds all six views by id once; inflate builds the tree, attaches it only when
 * asked and a parent is given, and wraps it with no binding component. Nothing is observed and no
 * variables are declared, so the binding hooks are no-ops.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of layout anim_popup: the remote Lottie popup's animation, its loading bar, icon and app name. */
public class CpuResponse extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout animationView;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView appNameView;

    protected CpuResponse(Object bindingComponent, View root) {
        // Zero local fields: the layout has nothing the binding must watch for changes.
        super(bindingComponent, root, 0);
        this.rootLayout = root.findViewById(R.id.root_layout);
        this.animationView = root.findViewById(R.id.animation_view);
        this.lottieView = root.findViewById(R.id.lottie_view);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.iconView = root.findViewById(R.id.icon_view);
        this.appNameView = root.findViewById(R.id.app_name_view);
    }

    @NonNull
    public static CpuResponse inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the parent's layout params while letting the next line decide
        // on attaching.
        View root = inflater.inflate(R.layout.anim_popup, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new CpuResponse(null, root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, since the layout declares none.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
