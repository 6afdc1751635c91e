/*
 * Binds layout plaque_page, finding the ad container and close icon by id when constructed.
 * inflate always inflates unattached and adds the root only when attachToParent is true and parent
 * is non-null, so root is always the inflated layout. The overrides leave the views untouched and
 * report nothing pending.
 */
package app.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of the plaque ad page (layout plaque_page): the ad container and its close icon. */
public class PlaqueBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ImageView closeIcon;

    protected PlaqueBinding(@NonNull View root) {
        // The cast picks the super constructor that takes an Object, since a bare null could match
        // either constructor; there is no binding component and no tracked fields.
        super((Object) null, root, 0);
        this.adContainer = root.findViewById(R.id.plaque_ad_container);
        this.closeIcon = root.findViewById(R.id.plaque_close_icon);
    }

    @NonNull
    public static PlaqueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.plaque_page, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new PlaqueBinding(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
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
