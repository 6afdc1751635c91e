/*
 * Binds layout open_layout_welcome and shows a TabTextFormatter's two text streams:
 * getFirstLinkEvents feeds the title and getSecondLinkEvents the hint. setViewModel moves both
 * observers from any previous model to the new one using observeForever. Updates therefore arrive
 * regardless of any lifecycle, and stop only when the model is replaced or set to null.
 */
package app.module.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.welcome.TabTextFormatter;
import net.rmkandroidrza.dwuctsalgebra.R;

/** The welcome page: the first link's text in the title, the second's in the hint. */
public class WelcomeBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final TextView tvHint;
    public final RecyclerView recyclerView;
    public final TextView btnPositive;
    public final TextView btnNegative;
    @Nullable
    private TabTextFormatter viewModel;

    /**
     * The observers are kept as fields so that the same instances can be removed later; a new
     * lambda on each call could never be unregistered.
     */
    private final Observer<CharSequence> titleObserver = new Observer<CharSequence>() {
        @Override
        public void onChanged(CharSequence text) {
            tvTitle.setText(text);
        }
    };
    private final Observer<CharSequence> hintObserver = new Observer<CharSequence>() {
        @Override
        public void onChanged(CharSequence text) {
            tvHint.setText(text);
        }
    };

    public WelcomeBinding(Object bindingComponent, View root, TextView tvTitle, TextView tvHint, RecyclerView recyclerView, TextView btnPositive, TextView btnNegative) {
        super(bindingComponent, root, 0);
        this.tvTitle = tvTitle;
        this.tvHint = tvHint;
        this.recyclerView = recyclerView;
        this.btnPositive = btnPositive;
        this.btnNegative = btnNegative;
    }

    public static WelcomeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.open_layout_welcome, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    public static WelcomeBinding bind(View root) {
        return new WelcomeBinding(null, root,
                root.findViewById(R.id.tv_title),
                root.findViewById(R.id.tv_hint),
                root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.btn_positive),
                root.findViewById(R.id.btn_negative));
    }

    public void setViewModel(@Nullable TabTextFormatter viewModel) {
        // Detaching from the old model first stops one binding from writing texts for two models
        // and drops the old model's references to this binding.
        if (this.viewModel != null) {
            this.viewModel.getFirstLinkEvents().removeObserver(titleObserver);
            this.viewModel.getSecondLinkEvents().removeObserver(hintObserver);
        }
        this.viewModel = viewModel;
        // observeForever delivers the current value at once if the LiveData already holds one, so
        // the texts may fill in during this call. Callers must pass null when the view goes away,
        // or the model keeps this binding and its views reachable.
        if (viewModel != null) {
            viewModel.getFirstLinkEvents().observeForever(titleObserver);
            viewModel.getSecondLinkEvents().observeForever(hintObserver);
        }
    }

    @Nullable
    public TabTextFormatter getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted; the model can only be attached through setViewModel.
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
