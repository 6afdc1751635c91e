/*
 * Gathers the result page's views into a nested Content holder, looked up once when the binding is
 * built, instead of into fields on the binding itself. The root is tagged with the binding, so
 * data binding can recover it from the view. inflate always passes a null component. With no
 * variables or observed fields, every binding hook is a no-op or returns false, so the page's code
 * sets all view state directly through content.
 */
package com.app.camera.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.rmkandroidrza.dwuctsalgebra.R;

/**
 * The magic camera result page (layout magic_camera_result): its content holds the title bar, the
 * picture with the loading row over it, the generate button, the effect list, the save and share
 * row and the ad slot.
 */
public class FragmentMagicCameraResultBinding extends ViewDataBinding {

    /** The page's content. */
    public static class Content {
        @NonNull public final TextView ivBack;
        @NonNull public final TextView tvTitle;
        @NonNull public final ImageView ivResult;
        @NonNull public final View groupLoading;
        @NonNull public final TextView btnGenerate;
        @NonNull public final RecyclerView rvStyle;
        @NonNull public final View groupResult;
        @NonNull public final AppCompatButton btnSave;
        @NonNull public final TextView btnShare;
        @NonNull public final FrameLayout flAdContainer;

        /**
         * Package-private, so only this binding builds it, from the same root view that it wraps.
         */
        Content(View root) {
            ivBack = root.findViewById(R.id.magic_result_back);
            tvTitle = root.findViewById(R.id.magic_result_title);
            ivResult = root.findViewById(R.id.magic_result_image);
            groupLoading = root.findViewById(R.id.magic_result_loading);
            btnGenerate = root.findViewById(R.id.magic_result_generate);
            rvStyle = root.findViewById(R.id.magic_result_styles);
            groupResult = root.findViewById(R.id.magic_result_actions);
            btnSave = root.findViewById(R.id.magic_result_save);
            btnShare = root.findViewById(R.id.magic_result_share);
            flAdContainer = root.findViewById(R.id.magic_result_ad);
        }
    }

    @NonNull
    public final Content content;

    public FragmentMagicCameraResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, because nothing here is observed for changes.
        super(bindingComponent, root, 0);
        // content is filled before the root is tagged, so when the binding can be found from the
        // view, all its references are already in place.
        content = new Content(root);
        root.setTag(R.id.dataBinding, this);
    }

    @NonNull
    public static FragmentMagicCameraResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes a null component and returns a new binding for each inflated view; when
        // attachToParent is true, the root that comes back is the parent rather than the page's
        // own view.
        return new FragmentMagicCameraResultBinding(null, inflater.inflate(R.layout.magic_camera_result, parent, attachToParent));
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, so executePendingBindings has no work to do.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
