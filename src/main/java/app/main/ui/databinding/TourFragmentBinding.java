/*
 * Binds layout scenes_tour: the constructor finds six views by id and tags the root through
 * setRootTag. inflate creates the tree unattached before optionally adding it to the parent. The
 * overrides do no binding work, so callers fill every view themselves.
 */
package app.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout scenes_tour (the installed app's tour: its icon and kind, title, text and a button over a layer for the finger). */
public class TourFragmentBinding extends ViewDataBinding {
  public final android.widget.FrameLayout fingerContainer;
  public final android.widget.ImageView iconImage;
  public final android.widget.TextView categoryText;
  public final android.widget.TextView titleText;
  public final android.widget.TextView subtitleText;
  public final android.widget.Button nextButton;

  public TourFragmentBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The lookup uses the id scenes_tour_root; findViewById also matches the root itself, so this
    // field may be the layout's top view rather than a child.
    this.fingerContainer = root.findViewById(R.id.scenes_tour_root);
    this.iconImage = root.findViewById(R.id.scenes_tour_icon);
    this.categoryText = root.findViewById(R.id.scenes_tour_category);
    this.titleText = root.findViewById(R.id.scenes_tour_title);
    this.subtitleText = root.findViewById(R.id.scenes_tour_subtitle);
    this.nextButton = root.findViewById(R.id.scenes_tour_next);
    setRootTag(root);
  }

  public static TourFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned root is always this layout and never the parent.
    View root = inflater.inflate(R.layout.scenes_tour, parent, false);
    // parent is dereferenced without a check, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A null component means default binding adapters; no tracked fields are declared.
    return new TourFragmentBinding(null, root);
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
