/*
 * Holds the six views of the three-picture news row, found by id once at construction; inflate
 * builds it from rwu. tagsLayout is the view with id review_row_images and is typed as a plain
 * View, so callers get only View methods on it without a cast. There are no variables or observed
 * fields, so the binding hooks do nothing.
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

/** The binding of layout rwu (a news row with three pictures: title, pictures, source). */
public class ReviewCardBinding extends ViewDataBinding {
  public final TextView title;
  public final TextView subtitle;
  public final View tagsLayout;
  public final ImageView firstImage;
  public final ImageView secondImage;
  public final ImageView thirdImage;

  public ReviewCardBinding(View root) {
    super(DataBindingUtil.getDefaultComponent(), root, 0);
    this.title = root.findViewById(R.id.review_row_title);
    this.subtitle = root.findViewById(R.id.review_row_subtitle);
    this.tagsLayout = root.findViewById(R.id.review_row_images);
    // The three pictures map to review_row_image1 through review_row_image3 in order;
    // review_row_image1 is also the single picture in review_image_row.
    this.firstImage = root.findViewById(R.id.review_row_image1);
    this.secondImage = root.findViewById(R.id.review_row_image2);
    this.thirdImage = root.findViewById(R.id.review_row_image3);
    setRootTag(root);
  }

  public static ReviewCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new ReviewCardBinding(inflater.inflate(R.layout.rwu, parent, attachToParent));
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
