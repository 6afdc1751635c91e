/*
 * Builds the binding for layout scaffold_banner through inflate. Because the constructor is
 * protected, that is the only way in from outside the package and its subclasses. No variables are
 * bound, so each binding hook does nothing and setVariable returns false.
 */
package app.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of the banner-ad page (layout scaffold_banner): the ad frame and its placeholder image. */
public class WithdrawCashBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageView;

    protected WithdrawCashBinding(@NonNull View root) {
        // No binding component is used; the views are looked up by id under root and are null if
        // the layout lacks them.
        super((Object) null, root, 0);
        this.frameLayout = root.findViewById(R.id.scaffold_frame);
        this.imageView = root.findViewById(R.id.scaffold_image);
    }

    @NonNull
    public static WithdrawCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent's layout params apply; the root is added
        // afterwards only when attachToParent holds and parent is not null.
        View root = inflater.inflate(R.layout.scaffold_banner, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new WithdrawCashBinding(root);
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
