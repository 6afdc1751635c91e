/*
 * Holds the eight views of the usd content ad row, each found by id once at construction, with
 * inflate as its factory. The field names don't always match the ids, so go by the ids: likeView
 * is review_ad_close, label is the row title, icon is review_row_image1 and avatar is
 * review_ad_avatar.
 */
package app.feature.review.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout usd (a content ad row: its owner and close button, title, picture, badge, source and action). */
public class PreviewViewBindings extends ViewDataBinding {
  public final View likeView;
  public final TextView label;
  public final ImageView icon;
  /**
   * badge and likeView are plain Views, so only View methods apply to them without a cast.
   */
  public final View badge;
  public final TextView owner;
  public final TextView subtitle;
  public final ImageView avatar;
  public final TextView action;

  public PreviewViewBindings(View root) {
    super(DataBindingUtil.getDefaultComponent(), root, 0);
    this.likeView = root.findViewById(R.id.review_ad_close);
    this.label = root.findViewById(R.id.review_row_title);
    this.icon = root.findViewById(R.id.review_row_image1);
    this.badge = root.findViewById(R.id.review_ad_badge);
    this.owner = root.findViewById(R.id.review_ad_owner);
    this.subtitle = root.findViewById(R.id.review_row_subtitle);
    this.avatar = root.findViewById(R.id.review_ad_avatar);
    this.action = root.findViewById(R.id.review_ad_action);
    setRootTag(root);
  }

  public static PreviewViewBindings inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a parent given, the inflater returns the parent, so the binding
    // wraps the parent instead of the usd root.
    return new PreviewViewBindings(inflater.inflate(R.layout.usd, parent, attachToParent));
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
