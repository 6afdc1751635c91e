/*
 * Gives a scene prompt's data-binding class two typed view fields that other code reads directly.
 * Subclass constructors set them once.
 */
package app.scenes.popup.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** A scene prompt's binding as its finger guide reads it: the layer the finger goes in, and the button it points at. */
public abstract class PopupBinding extends ViewDataBinding {
  public final ViewGroup contentLayout;
  public final View actionButton;

  protected PopupBinding(DataBindingComponent bindingComponent, View root, ViewGroup contentLayout, View actionButton) {
    // Zero local fields: this base observes nothing itself.
    super(bindingComponent, root, 0);
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
  }
}
