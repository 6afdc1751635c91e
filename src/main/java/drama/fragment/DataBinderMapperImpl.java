/*
 * Creates this module's one binding for the data-binding runtime. getDataBinder looks the inflated
 * layout id up in layoutIds and, for the news layout, builds a NewsFragmentBinding over the view.
 * Every other lookup answers empty (null, 0 or no dependencies), so this mapper serves no
 * merged-view layouts, tag lookups or variable names.
 */
package drama.fragment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import drama.fragment.binding.NewsFragmentBinding;

import java.util.Collections;
import java.util.List;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The mapper of this module's binding layouts: yvo (the content-SDK news page). */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.yvo, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so any layout id other than yvo falls
    // through to null.
    if (layoutIds.get(layoutId) == 1) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
      return new NewsFragmentBinding(bindingComponent, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
