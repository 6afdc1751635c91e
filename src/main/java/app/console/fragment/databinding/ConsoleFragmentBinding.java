/*
 * A binding for layout fragment_console that exposes its title text and its list, plus a title
 * that is set by hand. Both inflate forms end in bind, which looks the two views up by id under
 * the given root. The one-argument form gives no parent and never attaches. There are no variables
 * or observed fields, so every binding hook is empty or returns false.
 */
package app.console.fragment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of layout fragment_console. */
public class ConsoleFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Nullable
    protected String mTitle;

    protected ConsoleFragmentBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView titleText, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    /** The page title, shown in its title text. */
    public void setTitle(@Nullable String title) {
        // The view is updated at once rather than through executeBindings, which does nothing
        // here, so the new title shows immediately.
        mTitle = title;
        titleText.setText(title);
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static ConsoleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the layout itself; it is added to parent below
        // only when attachToParent is true and parent is non-null.
        View root = inflater.inflate(R.layout.fragment_console, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ConsoleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsoleFragmentBinding bind(@NonNull View root) {
        // The root must contain title_text and recycler_view; otherwise findViewById returns null
        // for those fields.
        return new ConsoleFragmentBinding(null, root, 0,
                (android.widget.TextView) root.findViewById(R.id.title_text),
                (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recycler_view));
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
