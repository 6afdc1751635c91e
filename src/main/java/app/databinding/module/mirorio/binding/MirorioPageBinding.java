/*
 * Exposes the card panel's seven views as fields looked up once by id, and ties an
 * AwardViewModel's message to remainingText. setViewModel stores the model and observes its
 * message only if a lifecycle owner is already set; MirorioItemBinding forwards its owner here, so
 * the owner must come before the model. The standard binding hooks stay empty because the text is
 * updated by the observer.
 */
package app.databinding.module.mirorio.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.award.viewmodel.AwardViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The scratch mapper's binding of layout th4, the card panel; it shows its view model's scratches-left text. */
public class MirorioPageBinding extends ViewDataBinding {
    @NonNull
    public final MarqueeView marqueeView;
    @NonNull
    public final FrameLayout scratchLayout;
    @NonNull
    public final LottieAnimationView scratchAnim;
    @NonNull
    public final ImageView scratchView;
    @NonNull
    public final TextView remainingText;
    @NonNull
    public final TextView scratchButton;
    @NonNull
    public final Switch soundSwitch;

    /**
     * Kept even when no owner is set, so getViewModel can return a model that was never observed.
     */
    @Nullable
    private AwardViewModel viewModel;

    public MirorioPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        marqueeView = root.findViewById(R.id.marquee_view);
        scratchLayout = root.findViewById(R.id.scratch_layout);
        scratchAnim = root.findViewById(R.id.scratch_anim);
        scratchView = root.findViewById(R.id.scratch_view);
        remainingText = root.findViewById(R.id.remaining_text);
        scratchButton = root.findViewById(R.id.scratch_button);
        soundSwitch = root.findViewById(R.id.sound_switch);
        // Tagging lets DataBindingUtil.getBinding find this binding from the content view.
        setRootTag(root);
    }

    @Nullable
    public AwardViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable AwardViewModel viewModel) {
        this.viewModel = viewModel;
        if (viewModel != null && getLifecycleOwner() != null) {
            // Each call with a model and an owner adds an observer; earlier ones are not removed,
            // and passing null detaches nothing.
            viewModel.getMessageLiveData().observe(getLifecycleOwner(), remainingText::setText);
        }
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
