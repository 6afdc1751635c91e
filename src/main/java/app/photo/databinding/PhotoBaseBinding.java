/*
 * Abstract binding base for the layout named how, which keeps eight of the views its constructor
 * receives as public final fields. Subclasses map the views and call this constructor. inflate
 * asks DataBindingUtil to inflate that layout and returns the binding it creates.
 */
package app.photo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.module_photo.widgets.RotateLoading;

public abstract class PhotoBaseBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageButton toolbarButton;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView percentText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  static {
    // NONE is assigned in a static block, so it is not a compile-time constant and reads go
    // through the field at run time.
    NONE = 0;
  }

  public PhotoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, AppCompatImageButton toolbarButton, RotateLoading rotatePb,
      AppCompatImageView leftIcon, AppCompatImageView rightIcon, ProgressBar progressBar,
      AppCompatTextView labelText, AppCompatTextView subtitleText, AppCompatTextView titleText,
      ConstraintLayout rootLayout, RotateLoading rqLogoLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbarButton = toolbarButton;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.progressBar = progressBar;
    // The labelText parameter is stored under the name percentText.
    this.percentText = labelText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static PhotoBaseBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The generic return is inferred as PhotoBaseBinding, so a binding of another type for this
    // layout fails with ClassCastException at return.
    return androidx.databinding.DataBindingUtil.inflate(inflater, net.rmkandroidrza.dwuctsalgebra.R.layout.how, root, attachToRoot);
  }
}
