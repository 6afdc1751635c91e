/*
 * Binds one row of layout open_item_permission and fills it from a TabItem. setItem stores the
 * item and applies it at once through executeBindings, which sets the icon from the item's type,
 * the name from its title and the description from its url. Nothing is deferred, so setItem must
 * be called on the main thread.
 */
package app.module.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.welcome.TabItem;
import net.rmkandroidrza.dwuctsalgebra.R;

/** One permission row: its icon (the item's type is the icon's id), name and description. */
public class PermissionItemBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final TextView tvName;
    public final TextView tvDesc;
    @Nullable
    private TabItem item;

    public PermissionItemBinding(Object bindingComponent, View root, ImageView ivIcon, TextView tvName, TextView tvDesc) {
        super(bindingComponent, root, 0);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvDesc = tvDesc;
    }

    public static PermissionItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.open_item_permission, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    public static PermissionItemBinding bind(View root) {
        // The three views are found by id; a missing id leaves its field null and executeBindings
        // would then throw.
        return new PermissionItemBinding(null, root,
                root.findViewById(R.id.iv_icon),
                root.findViewById(R.id.tv_name),
                root.findViewById(R.id.tv_desc));
    }

    public void setItem(@Nullable TabItem item) {
        this.item = item;
        executeBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted, so the item can come only through setItem.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A null item returns early, so setItem(null) leaves the previous icon and texts in place,
        // which shows when a row is reused.
        if (item == null) return;
        // A type of 0 keeps the current icon, since 0 is never a valid resource id.
        if (item.getType() != 0) ivIcon.setImageResource(item.getType());
        tvName.setText(item.getTitle());
        tvDesc.setText(item.getUrl());
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
