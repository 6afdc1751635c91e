/*
 * Inflates ui_image_preview and finds its single Lottie view by id. Nothing is bound or observed,
 * so every data-binding hook is a no-op.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout ui_image_preview: the preview animation, found by id. */
public class ImagePreviewBinding extends ViewDataBinding {
    public final LottieAnimationView lottieView;

    public ImagePreviewBinding(View root) {
        super(null, root, 0);
        // If the id is absent this stays null, and if the view has another type construction
        // throws ClassCastException.
        this.lottieView = root.findViewById(R.id.image_preview_lottie_view);
    }

    public static ImagePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, inflate returns the parent, and the lookup then searches
        // from the parent.
        return new ImagePreviewBinding(inflater.inflate(R.layout.ui_image_preview, parent, attachToParent));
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

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
