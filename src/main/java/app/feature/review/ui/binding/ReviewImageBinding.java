/*
 * Holds the title, source and picture views of review_image_row, each found once by id. Both news
 * row delegates inflate this layout and read it through this binding.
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

/** The binding of layout review_image_row (a news row with one picture: title, source, picture). */
public class ReviewImageBinding extends ViewDataBinding {
  public final TextView title;
  public final TextView subtitle;
  public final ImageView image;

  public ReviewImageBinding(View root) {
    super(DataBindingUtil.getDefaultComponent(), root, 0);
    this.title = root.findViewById(R.id.review_row_title);
    this.subtitle = root.findViewById(R.id.review_row_subtitle);
    // image reads review_row_image1, the same id the three-picture row uses for its first picture.
    this.image = root.findViewById(R.id.review_row_image1);
    setRootTag(root);
  }

  public static ReviewImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new ReviewImageBinding(inflater.inflate(R.layout.review_image_row, parent, attachToParent));
  }

  /**
   * There are no variables, so invalidating has nothing to redo.
   */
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
