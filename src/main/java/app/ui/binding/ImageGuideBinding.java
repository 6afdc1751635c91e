/*
 * Inflates ui_image_guide and finds five views by id into final fields. No variables or observed
 * fields exist, so every data-binding hook does nothing or returns false.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout ui_image_guide: an ad card's views, found by id. */
public class ImageGuideBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final FrameLayout container;
    public final TextView actionView;
    public final TextView titleView;
    public final TextView descriptionView;

    public ImageGuideBinding(View root) {
        // Passes a null component and zero observed fields, so there is nothing to observe.
        super(null, root, 0);
        // A missing id leaves the field null instead of throwing.
        this.imageView = root.findViewById(R.id.image_guide_image_view);
        this.container = root.findViewById(R.id.image_guide_container);
        this.actionView = root.findViewById(R.id.image_guide_action_view);
        this.titleView = root.findViewById(R.id.image_guide_title_view);
        this.descriptionView = root.findViewById(R.id.image_guide_description_view);
    }

    public static ImageGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, inflate returns the parent, and the lookups then search
        // from the parent.
        return new ImageGuideBinding(inflater.inflate(R.layout.ui_image_guide, parent, attachToParent));
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    /**
     * Returns false because this layout binds no variable.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
