/*
 * Abstract binding base that keeps the layout's RecyclerView in a public final field and inflates
 * the layout named ebm through DataBindingUtil.
 */
package app.photo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final RecyclerView recyclerView;

  static {
    // Assigned in a static block, so NONE is not a compile-time constant.
    NONE = 0;
  }

  public RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

    @androidx.annotation.NonNull
    public static RecyclerViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Returns whatever binding DataBindingUtil builds for ebm, cast to RecyclerViewBinding on
        // return.
        return androidx.databinding.DataBindingUtil.inflate(inflater, net.rmkandroidrza.dwuctsalgebra.R.layout.ebm, root, attachToRoot);
    }
}
