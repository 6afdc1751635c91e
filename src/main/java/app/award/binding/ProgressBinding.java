/*
 * Exposes the three views of its layout and one CashProgressLayout variable; because the class is
 * abstract, instances come only from DataBindingUtil through the inflate and bind helpers.
 */
package app.award.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of layout qtt. */
public abstract class ProgressBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progressBarStart;
    @NonNull
    public final android.widget.ProgressBar progressBarEnd;
    @NonNull
    public final android.widget.TextView progressText;

    @Nullable
    protected com.mc.cpyr.lib_common.widgets.CashProgressLayout mProgressM;

    /**
     * The views arrive already found, and localFieldCount sets how many observables the base class
     * tracks.
     */
    protected ProgressBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ProgressBar progressBarStart, android.widget.ProgressBar progressBarEnd, android.widget.TextView progressText) {
        super(bindingComponent, root, localFieldCount);
        this.progressBarStart = progressBarStart;
        this.progressBarEnd = progressBarEnd;
        this.progressText = progressText;
    }

    /**
     * Stores the value without notifying anyone or scheduling a rebind.
     */
    public void setProgressM(@Nullable com.mc.cpyr.lib_common.widgets.CashProgressLayout progressM) {
        mProgressM = progressM;
    }

    @Nullable
    public com.mc.cpyr.lib_common.widgets.CashProgressLayout getProgressM() {
        return mProgressM;
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through, so true adds the inflated view to root as well.
        return DataBindingUtil.inflate(inflater, R.layout.qtt, root, attachToRoot);
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from one and is left unattached.
        return DataBindingUtil.inflate(inflater, R.layout.qtt, null, false);
    }

    public static ProgressBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
