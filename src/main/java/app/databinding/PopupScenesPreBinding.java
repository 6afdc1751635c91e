/*
 * Wraps a scenes_pre view tree for the popup base class: the constructor hands the root layer and
 * confirm button to PopupBinding, then looks up all five views again for its own fields and tags
 * the root. inflate builds the tree, attaches it on request and wraps it. Nothing is observed, so
 * the binding hooks are empty.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout scenes_pre (the scene's prompt before its popup: icon, title, text, button over a root layer for the finger). */
public class PopupScenesPreBinding extends app.scenes.popup.binding.PopupBinding {
  public final android.widget.FrameLayout rootLayout;
  public final android.widget.ImageView iconView;
  public final android.widget.TextView titleView;
  public final android.widget.TextView descView;
  public final android.widget.Button confirmButton;

  public PopupScenesPreBinding(DataBindingComponent bindingComponent, View root) {
    // The same ids are looked up here and below, so the base class and the fields refer to the
    // same two views.
    super(bindingComponent, root, root.findViewById(R.id.scenes_pre_root), root.findViewById(R.id.scenes_pre_confirm));
    this.rootLayout = root.findViewById(R.id.scenes_pre_root);
    this.iconView = root.findViewById(R.id.scenes_pre_icon);
    this.titleView = root.findViewById(R.id.scenes_pre_title);
    this.descView = root.findViewById(R.id.scenes_pre_desc);
    this.confirmButton = root.findViewById(R.id.scenes_pre_confirm);
    setRootTag(root);
  }

  public static PopupScenesPreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scenes_pre, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return new PopupScenesPreBinding(null, root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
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
