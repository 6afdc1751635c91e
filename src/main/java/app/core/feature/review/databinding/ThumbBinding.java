/*
 * A binding for layout pdm that exposes only its ad container, found by id. Every data-binding
 * hook does nothing, so callers add the ad's view to the container themselves.
 */
package app.core.feature.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout pdm (an ad row that is the ad's media frame). */
public class ThumbBinding extends ViewDataBinding {
  public final ViewGroup container;

  public ThumbBinding(View root) {
    super(DataBindingUtil.getDefaultComponent(), root, 0);
    // A missing id leaves this field null, and it stays null.
    this.container = root.findViewById(R.id.review_ad_container);
    // Registers the binding on the root so the view can lead back to it.
    setRootTag(root);
  }

  public static ThumbBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new ThumbBinding(inflater.inflate(R.layout.pdm, parent, attachToParent));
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
