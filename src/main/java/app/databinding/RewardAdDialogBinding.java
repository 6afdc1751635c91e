/*
 * Declares the eight view fields of a binding and leaves the implementation to the data binding
 * mapper: the constructor takes views already found by a subclass, and inflate and bind ask
 * DataBindingUtil for the binding registered for layout znz. Being abstract, it has no binding
 * hooks of its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of layout znz. */
public abstract class RewardAdDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.ImageView closeView;
    @NonNull
    public final android.widget.TextView countdownText;
    @NonNull
    public final com.mc.cpyr.lib_common.widgets.MySelfGoldView goldView;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView multipleText;
    @NonNull
    public final android.widget.TextView actionButton;
    @NonNull
    public final android.widget.FrameLayout adContainer;

    protected RewardAdDialogBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout rootLayout, android.widget.ImageView closeView, android.widget.TextView countdownText, com.mc.cpyr.lib_common.widgets.MySelfGoldView goldView, android.widget.TextView amountText, android.widget.TextView multipleText, android.widget.TextView actionButton, android.widget.FrameLayout adContainer) {
        // The field count comes from the subclass rather than being fixed at zero.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.closeView = closeView;
        this.countdownText = countdownText;
        this.goldView = goldView;
        this.amountText = amountText;
        this.multipleText = multipleText;
        this.actionButton = actionButton;
        this.adContainer = adContainer;
    }

    @NonNull
    public static RewardAdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns whatever binding class the mapper registers for this layout; the cast to this
        // type is unchecked.
        return DataBindingUtil.inflate(inflater, R.layout.znz, root, attachToRoot);
    }

    @NonNull
    public static RewardAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds an unattached tree with no parent, so layout attributes on the root that need a
        // parent are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.znz, null, false);
    }

    public static RewardAdDialogBinding bind(@NonNull View view) {
        // A view already bound returns its existing binding; otherwise it must be the root of a
        // znz layout.
        return DataBindingUtil.bind(view);
    }
}
