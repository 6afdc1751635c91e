/*
 * A data binding for a panel layout. The constructor looks up six child views by id once, keeps
 * them in public final fields, then tags the root. It has no bindable variables, so every
 * data-binding hook does nothing: setVariable refuses all variables, nothing is ever pending and
 * executeBindings is empty.
 */
package shared.ui.screen.layout.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.lottery.ui.widget.ResidueDegreeView;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The lottery mapper's binding of layout fnt, the wheel panel: wheel, start button, spins left, daily tasks, ad slot. */
public class ActionClickListener extends ViewDataBinding {
    @NonNull
    public final ImageView ivWheel;
    @NonNull
    public final TextView ivStart;
    @NonNull
    public final TextView tipView;
    @NonNull
    public final ResidueDegreeView residueDegree;
    @NonNull
    public final RecyclerView rvProgress;
    @NonNull
    public final FrameLayout adContainer;

    public ActionClickListener(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        ivWheel = root.findViewById(R.id.iv_wheel);
        ivStart = root.findViewById(R.id.iv_start);
        tipView = root.findViewById(R.id.tip_view);
        residueDegree = root.findViewById(R.id.residue_degree);
        rvProgress = root.findViewById(R.id.rv_progress);
        adContainer = root.findViewById(R.id.ad_container);
        // Marks the root so that a binding lookup on this view finds this object.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False tells the caller that the variable was not taken.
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
