/*
 * A holder for WithdrawCashBinding that cannot be instantiated. The nested binding finds the five
 * views of layout scenes_apk_guide by id when constructed and tags the root through setRootTag.
 * Its ViewDataBinding overrides do nothing, so it never refreshes its views; callers set their
 * content directly.
 */
package app.main.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Holds the binding of the useless-APK guide page, as its page imports it. */
public final class ImageObserver {

  /**
   * Private so the class serves only as a namespace for the nested binding.
   */
  private ImageObserver() {
  }

  /** The binding of layout scenes_apk_guide (title, subtitle, APK icon grid, button and the finger's layer). */
  public static class WithdrawCashBinding extends ViewDataBinding {
    /**
     * Each view field is null if the layout lacks its id; the constructor checks none of them.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView recyclerView;
    public final TextView confirmButton;
    public final FrameLayout fingerLayout;

    public WithdrawCashBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      this.titleText = root.findViewById(R.id.scenes_apk_title);
      this.subtitleText = root.findViewById(R.id.scenes_apk_subtitle);
      this.recyclerView = root.findViewById(R.id.scenes_apk_list);
      this.confirmButton = root.findViewById(R.id.scenes_apk_confirm);
      this.fingerLayout = root.findViewById(R.id.scenes_apk_finger);
      // setRootTag records this binding on the root view, so the data binding library can map that
      // view back to this instance.
      setRootTag(root);
    }

    public static WithdrawCashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The layout is inflated unattached; parent only supplies layout params here.
      View root = inflater.inflate(R.layout.scenes_apk_guide, parent, false);
      // parent is dereferenced whenever attachToParent is true, so true with a null parent throws
      // NullPointerException.
      if (attachToParent) {
        parent.addView(root);
      }
      return new WithdrawCashBinding(null, root);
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
}
