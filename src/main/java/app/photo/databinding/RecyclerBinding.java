/*
 * Abstract binding for a layout whose only kept view is a RecyclerView, with a static inflate
 * helper.
 */
package app.photo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Assigned 0 in a static block, so it is not a compile-time constant.
     */
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    @androidx.annotation.NonNull
    public static RecyclerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the fixed layout resource and returns its binding. When
        // attachToRoot is true and root is non-null, the view is also added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, net.rmkandroidrza.dwuctsalgebra.R.layout.qv4, root, attachToRoot);
    }
}
