/*
 * Holds the four views of the onm ad row, each found by id once in the constructor; inflate is the
 * layout's factory. The binding has no variables or observed fields, so every ViewDataBinding hook
 * is a no-op that reports nothing pending.
 */
package app.feature.review.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout onm (an ad row: icon, title, the ad's media frame, description). */
public class FeedCardBinding extends ViewDataBinding {
  public final TextView title;
  public final TextView subtitle;
  public final ImageView icon;
  public final ViewGroup container;

  public FeedCardBinding(View root) {
    // The default component is whatever DataBindingUtil.setDefaultComponent installed, and may be
    // null.
    super(DataBindingUtil.getDefaultComponent(), root, 0);
    this.title = root.findViewById(R.id.review_row_title);
    this.subtitle = root.findViewById(R.id.review_row_subtitle);
    this.icon = root.findViewById(R.id.review_ad_avatar);
    this.container = root.findViewById(R.id.review_ad_container);
    setRootTag(root);
  }

  public static FeedCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a parent given, the inflater returns the parent, so the lookups
    // run on it.
    return new FeedCardBinding(inflater.inflate(R.layout.onm, parent, attachToParent));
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
