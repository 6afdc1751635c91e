/*
 * Holds the three text views of the ipw news row, each found once by id. inflate is the factory,
 * and all binding hooks are no-ops, so the views change only when code sets them.
 */
package app.feature.review.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout ipw (a news row of text: title, text, source). */
public class SimpleViewBindings extends ViewDataBinding {
  public final TextView label;
  /**
   * url is the view with id review_row_text; the field name does not match the id.
   */
  public final TextView url;
  public final TextView subtitle;

  public SimpleViewBindings(View root) {
    super(DataBindingUtil.getDefaultComponent(), root, 0);
    this.label = root.findViewById(R.id.review_row_title);
    this.url = root.findViewById(R.id.review_row_text);
    this.subtitle = root.findViewById(R.id.review_row_subtitle);
    // Tags the root with this binding, so DataBindingUtil.getBinding on the root returns it.
    setRootTag(root);
  }

  public static SimpleViewBindings inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new SimpleViewBindings(inflater.inflate(R.layout.ipw, parent, attachToParent));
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
