/*
 * Wraps the ni view tree: the constructor finds its seven views by id, and setViewModel connects a
 * ClockController's time and date to the two clock text views. The lifecycle owner must be set
 * first, since without one setViewModel only stores the controller. The usual binding hooks stay
 * empty because updates arrive through these observers, not through executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.clock.ClockController;

import net.rmkandroidrza.dwuctsalgebra.R;

/**
 * Binding of layout ni, the promo (charging) page: its battery animation and level, title, settings
 * image, ad slot, and the clock that {@link #setViewModel} binds.
 */
public class PromoBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final android.widget.TextView progressText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView promoImage;
    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView dateText;

    @Nullable
    protected ClockController mViewModel;

    public PromoBinding(Object bindingComponent, View root) {
        // Zero local fields: the clock is observed directly instead of through watched fields.
        super(bindingComponent, root, 0);
        this.animationView = root.findViewById(R.id.animation_view);
        this.progressText = root.findViewById(R.id.progress_text);
        this.titleText = root.findViewById(R.id.title_text);
        this.promoImage = root.findViewById(R.id.promo_image);
        this.adContainer = root.findViewById(R.id.ad_container);
        this.timeText = root.findViewById(R.id.time_text);
        this.dateText = root.findViewById(R.id.date_text);
    }

    /** Shows the clock's time and date while the binding's lifecycle owner lives. */
    public void setViewModel(@Nullable ClockController viewModel) {
        mViewModel = viewModel;
        if (viewModel == null || getLifecycleOwner() == null) return;
        // Earlier observers are not removed, so each call with a controller and an owner adds
        // another pair writing to the same views.
        viewModel.getTime().observe(getLifecycleOwner(), timeText::setText);
        viewModel.getDate().observe(getLifecycleOwner(), dateText::setText);
    }

    @Nullable
    public ClockController getViewModel() {
        // Returns the stored controller even when it was never observed for lack of an owner.
        return mViewModel;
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
