/*
 * Holds one background group's title and thumbnail list, found by id in the constructor. No views
 * are bound by expression, so every data binding hook reports no work. inflate hands the inflated
 * view to ThirdLayoutBinding, a subclass, which is what callers get.
 */
package com.app.main.background.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.background.ui.views.binding.ThirdLayoutBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of a background group strip (layout fj_): its title and thumbnails. */
public class ThumbnailBinding extends ViewDataBinding {

    public final TextView titleText;
    public final RecyclerView thumbnailList;

    protected ThumbnailBinding(Object bindingComponent, @NonNull View root) {
        // Zero local fields means no observables are tracked, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        titleText = root.findViewById(R.id.title_text);
        thumbnailList = root.findViewById(R.id.thumbnail_list);
    }

    @NonNull
    public static ThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A null binding component is passed; parent, when given, also supplies the root's layout
        // params.
        return new ThirdLayoutBinding(null, inflater.inflate(R.layout.fj_, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // false for every id tells the caller that no variable was taken.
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
