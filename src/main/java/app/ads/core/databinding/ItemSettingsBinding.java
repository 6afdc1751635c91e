/*
 * Finds the seven views of one ad card by id once, when the binding is built, and keeps them as
 * fields. It holds no variables or observed fields, so the data-binding overrides report nothing
 * pending and do no work.
 */
package app.ads.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of layout item_settings: the promo page's native ad card. */
public class ItemSettingsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.TextView actionView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView descriptionView;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.ImageView iconView;

    /**
     * findViewById returns null for an id missing from the layout, so the NonNull marks hold only
     * while the layout has all seven ids.
     */
    protected ItemSettingsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.item_settings_container);
        this.actionView = root.findViewById(R.id.item_settings_action_view);
        this.titleView = root.findViewById(R.id.item_settings_title_view);
        this.subtitleView = root.findViewById(R.id.item_settings_subtitle_view);
        this.descriptionView = root.findViewById(R.id.item_settings_description_view);
        this.imageView = root.findViewById(R.id.item_settings_image_view);
        this.iconView = root.findViewById(R.id.item_settings_icon_view);
    }

    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends the inflater its layout params, while false keeps the view detached for
        // the moment.
        View root = inflater.inflate(R.layout.item_settings, parent, false);
        // If attachToParent is true but parent is null, the card simply stays detached.
        if (attachToParent && parent != null) parent.addView(root);
        // No binding component is passed.
        return new ItemSettingsBinding(null, root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
