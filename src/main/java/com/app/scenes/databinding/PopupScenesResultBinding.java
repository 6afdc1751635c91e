/*
 * Wraps the scene result layout. The constructor finds the Lottie animation and the two texts by
 * id and registers itself on the root, and inflate is how callers get one. The binding has no
 * variables, so its data binding overrides do nothing.
 */
package com.app.scenes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout scenes_result (the scene's result: animation, title and text). */
public class PopupScenesResultBinding extends ViewDataBinding {
  public final com.airbnb.lottie.LottieAnimationView animationView;
  public final android.widget.TextView titleText;
  public final android.widget.TextView contentText;

  public PopupScenesResultBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.animationView = root.findViewById(R.id.scenes_result_anim);
    this.titleText = root.findViewById(R.id.scenes_result_title);
    this.contentText = root.findViewById(R.id.scenes_result_content);
    // Tags the root with this binding so it can be found again from the view.
    setRootTag(root);
  }

  public static PopupScenesResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps root the layout's own view even when
    // attaching, since inflate with true would return parent.
    View root = inflater.inflate(R.layout.scenes_result, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return new PopupScenesResultBinding(null, root);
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
