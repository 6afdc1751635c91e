/*
 * Finds the catalogue's views by id once, in the constructor, and nests the reload button in a
 * Header holder. Nothing is bound by expression, so every data binding hook reports no work.
 * inflate returns the view wrapped in FirstLayoutBinding, a subclass, and callers reach views such
 * as header.button through the fields.
 */
package com.core.common.background.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.background.ui.views.binding.FirstLayoutBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of the background catalogue (layout b9g): reload header, offline banner, category tabs and pages. */
public class PagerBackgroundBinding extends ViewDataBinding {
    /** The page's header: its reload button. */
    public static class Header {
        public final Button button;

        Header(View root) {
            // The lookup runs from the whole root, so the id must be unique in the layout; a
            // missing view leaves the field null.
            button = root.findViewById(R.id.button);
        }
    }

    public final Header header;
    public final TextView networkBanner;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    protected PagerBackgroundBinding(Object bindingComponent, @NonNull View root) {
        // Zero local fields means no observables are tracked, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0);
        header = new Header(root);
        networkBanner = root.findViewById(R.id.network_banner);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }

    @NonNull
    public static PagerBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new FirstLayoutBinding(null, inflater.inflate(R.layout.b9g, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // false for any id: this binding takes no variables.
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
