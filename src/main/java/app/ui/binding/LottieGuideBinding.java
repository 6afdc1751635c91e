/*
 * Inflates ui_lottie_guide and finds seven views by id, including a Lottie animation view. Nothing
 * is bound from variables, so the data-binding hooks report no pending work and refuse every
 * variable.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout ui_lottie_guide: an ad card's views, found by id. */
public class LottieGuideBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final FrameLayout container;
    public final TextView actionView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final ImageView iconView;
    public final LottieAnimationView lottieView;

    public LottieGuideBinding(View root) {
        // Passes a null component and zero observed fields to ViewDataBinding.
        super(null, root, 0);
        // findViewById returns null for an id the tree lacks, and that null stays in the final
        // field.
        this.imageView = root.findViewById(R.id.lottie_guide_image_view);
        this.container = root.findViewById(R.id.lottie_guide_container);
        this.actionView = root.findViewById(R.id.lottie_guide_action_view);
        this.titleView = root.findViewById(R.id.lottie_guide_title_view);
        this.descriptionView = root.findViewById(R.id.lottie_guide_description_view);
        this.iconView = root.findViewById(R.id.lottie_guide_icon_view);
        // Its type is fixed by the field, so the view with this id must be a LottieAnimationView
        // or construction throws ClassCastException.
        this.lottieView = root.findViewById(R.id.lottie_guide_lottie_view);
    }

    public static LottieGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, inflate returns the parent rather than the inflated root,
        // and the ids are searched from there.
        return new LottieGuideBinding(inflater.inflate(R.layout.ui_lottie_guide, parent, attachToParent));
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
     * Every id is refused because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
