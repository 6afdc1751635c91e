/*
 * Abstract binding for the big layout that exposes its close image, three texts, a cash progress
 * layout and a receive button as final fields. Subclasses find the views and pass them to the
 * protected constructor. The static inflate and bind methods let DataBindingUtil pick the concrete
 * class, using whatever binding the library's mapper gives for that layout or view.
 */
package app.common.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of layout big. */
public abstract class RedPacketBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeView;
    @NonNull
    public final android.widget.TextView rewardText;
    @NonNull
    public final android.widget.TextView moneyText;
    @NonNull
    public final android.widget.TextView thresholdText;
    @NonNull
    public final com.mc.cpyr.lib_common.widgets.CashProgressLayout progressLayout;
    @NonNull
    public final android.widget.TextView receiveButton;

    protected RedPacketBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView closeView, android.widget.TextView rewardText, android.widget.TextView moneyText, android.widget.TextView thresholdText, com.mc.cpyr.lib_common.widgets.CashProgressLayout progressLayout, android.widget.TextView receiveButton) {
        // The local field count goes straight to the base class, which sizes its observer slots by
        // it.
        super(bindingComponent, root, localFieldCount);
        this.closeView = closeView;
        this.rewardText = rewardText;
        this.moneyText = moneyText;
        this.thresholdText = thresholdText;
        this.progressLayout = progressLayout;
        this.receiveButton = receiveButton;
    }

    @NonNull
    public static RedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result type is inferred from the declared return, so the cast happens inside
        // DataBindingUtil; root only supplies layout params unless attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.big, root, attachToRoot);
    }

    @NonNull
    public static RedPacketBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root params are not resolved against any container and the
        // view stays detached.
        return DataBindingUtil.inflate(inflater, R.layout.big, null, false);
    }

    public static RedPacketBinding bind(@NonNull View view) {
        // If the view already carries a binding, the library hands back that one instead of making
        // a new one.
        return DataBindingUtil.bind(view);
    }
}
