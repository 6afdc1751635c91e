/*
 * Binds the magic camera home's views by id, once, in the constructor, and groups the title-bar
 * views and the H5 entry into nested holders. No variables or observables are bound, so every data
 * binding override reports nothing to do and the fields are plain references. Callers get an
 * instance from inflate and reach views through the fields, for example included.recyclerView for
 * the effect cards.
 */
package com.mc.cpyr.module_magic_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import net.rmkandroidrza.dwuctsalgebra.R;

/**
 * The magic camera home (layout magic_camera): a header with the title bar and the effect cards,
 * the H5 play entry, the category tabs over their pages, the back-to-top button and the loading row.
 */
public class MagicCameraBinding extends ViewDataBinding {

    /** The header's title bar and effect cards. */
    public static class Header {
        @NonNull public final Toolbar toolbar;
        @NonNull public final TextView tvLeft;
        @NonNull public final TextView ivLeft;
        @NonNull public final TextView tvTitle;
        @NonNull public final TextView ivRight;
        @NonNull public final RecyclerView recyclerView;

        Header(View root) {
            toolbar = root.findViewById(R.id.magic_toolbar);
            tvLeft = root.findViewById(R.id.magic_left_text);
            ivLeft = root.findViewById(R.id.magic_left_icon);
            tvTitle = root.findViewById(R.id.magic_title);
            ivRight = root.findViewById(R.id.magic_right_icon);
            recyclerView = root.findViewById(R.id.magic_effects);
        }
    }

    /** The H5 play entry. */
    public static class H5Layout {
        @NonNull public final TextView ivH5;

        H5Layout(View root) {
            ivH5 = root.findViewById(R.id.magic_h5);
        }
    }

    @NonNull public final Header included;
    @NonNull public final H5Layout h5Layout;
    @NonNull public final AppBarLayout appBar;
    @NonNull public final LinearLayout llHeader;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final TextView topButton;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView tvLoading;

    public MagicCameraBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields: the binding tracks no observables, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0);
        included = new Header(root);
        h5Layout = new H5Layout(root);
        appBar = root.findViewById(R.id.magic_app_bar);
        llHeader = root.findViewById(R.id.magic_header);
        tabLayout = root.findViewById(R.id.magic_tabs);
        viewPager = root.findViewById(R.id.magic_pager);
        topButton = root.findViewById(R.id.magic_top);
        progressBar = root.findViewById(R.id.magic_progress);
        tvLoading = root.findViewById(R.id.magic_loading);
        // Tags the root with this binding, so code holding only the root view can get the binding
        // back.
        root.setTag(R.id.dataBinding, this);
    }

    @NonNull
    public static MagicCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent goes to the inflater unchanged, and parent, when given, also supplies the
        // root's layout params.
        return new MagicCameraBinding(null, inflater.inflate(R.layout.magic_camera, parent, attachToParent));
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No expressions are bound, so nothing is ever pending and executePendingBindings has no
        // view to update.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // false tells the caller this binding declares no variable with that id, and the value is
        // dropped.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
