/*
 * Binds the ad dialog's views by id once, at construction; the layout has no variables, so the
 * binding methods do nothing and report no pending work.
 */
package app.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of the ad dialog (layout i3w): its animation, the ad container and the close button. */
public class AdDialogBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final Button closeButton;

    protected AdDialogBinding(@NonNull View root) {
        // Passes no binding component and zero observed fields, which is why onFieldChange never
        // reports a change.
        super((Object) null, root, 0);
        this.animationView = root.findViewById(R.id.i3w_animation);
        this.adContainer = root.findViewById(R.id.i3w_ad_container);
        this.closeButton = root.findViewById(R.id.i3w_close);
    }

    @NonNull
    public static AdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent for its layout params but unattached, then adds the root itself
        // only when asked and a parent exists; a null parent means no attach even when asked.
        View root = inflater.inflate(R.layout.i3w, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new AdDialogBinding(root);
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
